package app.util;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Continuation;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.StatusException;

import java.security.SecureRandom;
import java.util.Iterator;

public final class ValueUtils {
	/**
	 * Ends a Task<Void> chain: a failed task throws its exception on, a successful one gives null.
	 */
	public static final Continuation<Void, Void> throwOnFailure = task -> {
		if (!task.isSuccessful()) {
			throw task.getException();
		}
		return null;
	};
	public static final SecureRandom random = new SecureRandom();

	/**
	 * Returns null once the iterator is exhausted, so a null element looks the same as the end.
	 */
	public static @Nullable <T> T nextOrNull(Iterator<T> iterator) {
		return iterator.hasNext() ? iterator.next() : null;
	}

	/**
	 * Unsigned lexicographic order returning -1, 0 or 1. For example, {0x7f} sorts before {0x80},
	 * although the signed values are 127 and -128.
	 */
	public static int compareBytes(byte[] left, byte[] right) {
		int size = Math.min(left.length, right.length);
		for (int i = 0; i < size; ++i) {
			// Make the bytes unsigned for the comparison since Java's signed bytes
			// get compared incorrectly.
			int thisByte = left[i] & 0xff;
			int thatByte = right[i] & 0xff;
			if (thisByte < thatByte) {
				return -1;
			} else if (thisByte > thatByte) {
				return 1;
			}
		}
		// The two array prefixes are equal, which means the longer array is larger.
		return compareInts(left.length, right.length);
	}

	/**
	 * Same unsigned lexicographic ordering as compareBytes, applied to ByteStrings.
	 */
	public static int compareByteStrings(ByteString left, ByteString right) {
		int size = Math.min(left.size(), right.size());
		for (int i = 0; i < size; ++i) {
			// Make the bytes unsigned for the comparison since Java's signed bytes
			// get compared incorrectly.
			int thisByte = left.byteAt(i) & 0xff;
			int thatByte = right.byteAt(i) & 0xff;
			if (thisByte < thatByte) {
				return -1;
			} else if (thisByte > thatByte) {
				return 1;
			}
		}
		// The two array prefixes are equal, which means the longer array is larger.
		return compareInts(left.size(), right.size());
	}

	public static int compareInts(int left, int right) {
		if (left < right) {
			return -1;
		} else if (left > right) {
			return 1;
		}
		return 0;
	}

	/**
	 * NaN sorts below every long. Out-of-range doubles are decided before the cast, which would
	 * otherwise saturate.
	 */
	public static int compareDoubleToLong(double doubleValue, long longValue) {
		if (Double.isNaN(doubleValue)) return -1;
		if (doubleValue < Long.MIN_VALUE) return -1;
		// Uses >= because (double) Long.MAX_VALUE rounds up to 2^63, which exceeds every long.
		if (doubleValue >= Long.MAX_VALUE) return 1;

		// Truncation makes 2.5 and 2 compare equal here, so ties are rechecked with
		// AlarmScheduler.compareDoubles.
		int compareValue = Long.compare((long)doubleValue, longValue);
		if (compareValue == 0) {
			compareValue = AlarmScheduler.compareDoubles(doubleValue, longValue);
		}

		return compareValue;
	}

	/**
	 * Codes missing from the lookup become UNKNOWN. The StatusException supplies the message and
	 * is kept as the cause.
	 */
	public static FirebaseFirestoreException toFirestoreException(final Status status) {
		FirebaseFirestoreException.Code firestoreErrorCode = FirebaseFirestoreException.Code.STATUS_LIST.get(
				status.getCode().value(),
				FirebaseFirestoreException.Code.UNKNOWN);
		StatusException exception = new StatusException(status);
		return new FirebaseFirestoreException(exception.getMessage(), firestoreErrorCode, exception);
	}

	/**
	 * For example, "a" three times with "," gives "a,a,a", and 0 gives an empty builder. A
	 * negative count still appends value once.
	 */
	public static StringBuilder repeatWithSeparator(CharSequence value, int times, String separator) {
		StringBuilder sb = new StringBuilder();
		if (times != 0) {
			sb.append(value);
			for (int i = 1; i < times; i++) {
				sb.append(separator);
				sb.append(value);
			}
		}
		return sb;
	}

	/**
	 * Formats a ByteString as a lowercase hex string.
	 */
	public static String toHex(ByteString bytes) {
		char[] result = new char[bytes.size() * 2];
		for (int i = 0, j = 0; i < bytes.size(); i++) {
			int c = bytes.byteAt(i) & 0xff;
			// High nibble first, so byte 0xAF becomes "af".
			result[j++] = Character.forDigit(c >>> 4, 16);
			result[j++] = Character.forDigit(c & 0xF, 16);
		}
		return new String(result);
	}
}

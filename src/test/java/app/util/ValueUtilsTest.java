/*
 * Pins down the results of the static helpers in ValueUtils. Byte arrays and ByteStrings compare
 * byte by byte as unsigned values, then by length. Doubles compare against longs with NaN lowest.
 * A gRPC Status turns into a FirebaseFirestoreException that keeps its code and wraps a
 * StatusException. Small text helpers round it off.
 */
package app.util;

import static org.junit.Assert.*;

import android.app.Application;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.StatusException;

import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The value helpers (Robolectric for the SparseArray behind the error codes). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValueUtilsTest {

	@Test
	public void bytesCompareUnsignedThenByLength() {
		// 0x7f is 127 and (byte) 0x80 is -128 signed but 128 unsigned, so the unsigned order gives
		// -1.
		assertEquals(-1, ValueUtils.compareBytes(new byte[] {0x7f}, new byte[] {(byte) 0x80}));
		// With an equal prefix the longer array is greater.
		assertEquals(1, ValueUtils.compareBytes(new byte[] {1, 2}, new byte[] {1}));
		assertEquals(0, ValueUtils.compareBytes(new byte[] {1, 2}, new byte[] {1, 2}));
		ByteString low = ByteString.copyFrom(new byte[] {0x7f, 0});
		assertEquals(-1, ValueUtils.compareByteStrings(low, ByteString.copyFrom(new byte[] {(byte) 0x80})));
		assertEquals(1, ValueUtils.compareByteStrings(low, ByteString.copyFrom(new byte[] {0x7f})));
		assertEquals(0, ValueUtils.compareByteStrings(low, ByteString.copyFrom(new byte[] {0x7f, 0})));
		// The result is the sign, -1, not the difference of the two values.
		assertEquals(-1, ValueUtils.compareInts(Integer.MIN_VALUE, 0));
	}

	@Test
	public void doublesCompareToLongsWithNaNLowestAndOutOfRangeDecidedFirst() {
		// NaN sorts below every long, Long.MIN_VALUE included.
		assertEquals(-1, ValueUtils.compareDoubleToLong(Double.NaN, Long.MIN_VALUE));
		// -1e19 lies below the long range of about -9.22e18, so it is smaller without any cast to
		// long.
		assertEquals(-1, ValueUtils.compareDoubleToLong(-1e19, Long.MIN_VALUE));
		assertEquals(1, ValueUtils.compareDoubleToLong(1e19, Long.MAX_VALUE));
		// Long.MAX_VALUE is 2^63 - 1, and as a double it rounds to 2^63, which is one greater.
		assertEquals(1, ValueUtils.compareDoubleToLong((double) Long.MAX_VALUE, Long.MAX_VALUE));
		// Equal after truncation: the fraction decides.
		assertEquals(1, ValueUtils.compareDoubleToLong(2.5, 2));
		// -2.5 truncates to -2, which is equal, and the fraction -0.5 makes it smaller.
		assertEquals(-1, ValueUtils.compareDoubleToLong(-2.5, -2));
		assertEquals(0, ValueUtils.compareDoubleToLong(2.0, 2));
		// 1.5 truncates to 1, which is already below 2.
		assertEquals(-1, ValueUtils.compareDoubleToLong(1.5, 2));
	}

	@Test
	public void statusBecomesFirestoreExceptionWithItsCode() {
		FirebaseFirestoreException error = ValueUtils.toFirestoreException(Status.NOT_FOUND.withDescription("no doc"));
		assertEquals(FirebaseFirestoreException.Code.NOT_FOUND, error.code);
		// The message is the code name, a colon and the description.
		assertEquals("NOT_FOUND: no doc", error.getMessage());
		assertTrue(error.getCause() instanceof StatusException);
		assertSame(Status.Code.NOT_FOUND, ((StatusException) error.getCause()).getStatus().getCode());
	}

	@Test
	public void textHelpers() {
		assertEquals("a,a,a", ValueUtils.repeatWithSeparator("a", 3, ",").toString());
		assertEquals("", ValueUtils.repeatWithSeparator("a", 0, ",").toString());
		// A negative count yields one copy, while zero yields an empty result.
		assertEquals("a", ValueUtils.repeatWithSeparator("a", -2, ",").toString());
		// Each byte becomes two lowercase hex digits, with leading zeros kept.
		assertEquals("00af7f", ValueUtils.toHex(ByteString.copyFrom(new byte[] {0, (byte) 0xaf, 0x7f})));
		Iterator<String> values = Arrays.asList("x").iterator();
		assertEquals("x", ValueUtils.nextOrNull(values));
		// An exhausted iterator gives null instead of throwing.
		assertNull(ValueUtils.nextOrNull(values));
	}
}

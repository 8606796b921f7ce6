package streams;

/**
 * The result of Stream.findFirst: the first item that passed, or EMPTY when none did.
 */
public final class OptionalValue {

	public static final OptionalValue EMPTY = new OptionalValue(null);

	public final Object value;

	OptionalValue(Object value) {
		this.value = value;
	}
}

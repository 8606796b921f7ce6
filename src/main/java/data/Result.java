package data;

/**
 * The value handed to a ResultListener.
 */
public final class Result {
}

/*
 * A generic one-way conversion from an F value to a T value.
 */
package app.util;

public interface Mapper<F ,T> {
	T apply(F from);
}

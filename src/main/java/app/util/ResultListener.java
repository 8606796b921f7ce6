/*
 * A single-method callback that is handed a data.Result.
 */
package app.util;

import data.Result;

public interface ResultListener<T> {
	void onResult(Result res);
}

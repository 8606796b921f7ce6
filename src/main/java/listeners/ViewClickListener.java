package listeners;

import android.view.View;

/**
 * Told about the view a popup has just inflated, so the caller can fill in and place its content.
 */
public interface ViewClickListener {

	void onClick(View view);
}

package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnovel.fourpictures.R;

/**
 * Puts a screen's fragment into the activity's main_layout in place of the one shown there.
 */
public final class FragmentSwitcher {

	private FragmentSwitcher() {
	}

	public static void replaceFragment(FragmentActivity activity, Fragment fragment) {
		activity.getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.main_layout, fragment)
				.commit();
	}
}

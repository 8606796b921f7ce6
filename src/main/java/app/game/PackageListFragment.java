package app.game;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.dialogs.ActionClickListener;
import app.tasks.PackageLoader;
import app.ui.binding.RecyclerScreenBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import java.util.ArrayList;

/**
 * Lists level packages. fromGame records whether the list was opened from the pause dialog during a
 * game (true) or from settings (false).
 */
public final class PackageListFragment extends Fragment {
    // main activity
    public Home activity;

    // level packageList
    public ArrayList packages;

    // view binding
    public RecyclerScreenBinding binding;

    // opened from the pause dialog during a game
    public boolean fromGame = false;

    // constructor
    public PackageListFragment(boolean fromGame) {
        this.fromGame = fromGame;
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_package, container, false);

        // id_ holds the last id tried, so the exception below names the view that was missing.
        int id_ = R.id.loading;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, id_);
        if (progressBar != null) {
            id_ = R.id.recy_PackageList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id_);
            if (recyclerView != null) {
                // The root of fragment_package must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout rootView = (ConstraintLayout) root;

                binding = new RecyclerScreenBinding(rootView, progressBar, recyclerView);

                return rootView;
            }
        }
        String id = root.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone after this. binding stays null until the next onCreateView.
        binding = null;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes the host activity is Home. Any other host throws ClassCastException here.
        activity = (Home) getActivity();

        /*
            *** set navigation bindings ***
         */
        activity.navigationBinding.btnSettingsPause.setImageResource(R.drawable.package_back);
        // HomeFragment.onResume puts back the settings icon and settingsButtonListener when the
        // home screen returns.
        activity.navigationBinding.btnSettingsPause.setOnClickListener(new ActionClickListener(this, 8));

        // show back button
        activity.navigationBinding.backButton.setVisibility(android.view.View.VISIBLE);

        // remove menu button
        activity.navigationBinding.btnReport.setVisibility(android.view.View.INVISIBLE);

        // set title
        activity.navigationBinding.titleText.setText(activity.getString(R.string.settings_window_package));

        // optimize recyclerView
        binding.recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views before they go back to the shared recycled pool.
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.recyclerView.setDrawingCacheQuality(android.view.View.DRAWING_CACHE_QUALITY_HIGH);

        // load packages
        try {
            // package loader
            PackageLoader packageLoader = new PackageLoader(this);

            // load packages
            packageLoader.load();
        } catch (Exception e) {
            // firebase Crashlytics
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // Loading errors are recorded and not rethrown, so the screen stays open with whatever
            // state loading reached.
            crashlytics.recordException(e);
        }
    }
}

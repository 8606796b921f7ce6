/*
 * Shows a dialog listing other apps, loaded over the network. onCreateView binds the layout; then
 * onViewCreated wires the close button and checks connectivity. When offline it shows the
 * no-network image at once. When online it shows the spinner and runs a JsonLoadTask on a
 * single-thread executor, with a main-looper handler stored in a JsonLoadState that also holds
 * this dialog. showAppList handles either result: null shows the no-network image, and a list
 * fills the recycler view.
 */
package app.dialogs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.base.BaseDialog;
import effects.ButtonEffect;
import app.tasks.JsonLoadState;
import app.tasks.JsonLoadTask;
import app.ui.binding.ListScreenBinding;
import app.ui2.OtherAppsAdapter;

public class OtherAppsDialog extends BaseDialog {
    public static final int defaultValue = 0;
    public Home home;
    public ListScreenBinding binding;

    /**
     * The spinner is hidden in both cases.
     */
    public final void showAppList(ArrayList linkList) {
        try {
            binding.loadingBar.setVisibility(View.GONE);

            if (linkList == null) {
                binding.noWifiImage.setVisibility(View.VISIBLE);
            } else {
                OtherAppsAdapter otherAppsAdapter = new OtherAppsAdapter(home, linkList);
                binding.recyclerView.setAdapter(otherAppsAdapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(home));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same chained lookup as the other dialogs: id tracks the last ID tried so the exception names
     * the first missing view. The guidelines, image and text views are only checked; the binding
     * keeps the root, the close button, the no-network image, the spinner and the list.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_other_apps, container, false);

        int id = R.id.btn_Close;
        AppCompatImageView closeButton = ViewBindings.findChildViewById(view, id);

        if (closeButton != null) {
            id = R.id.cizgi_Horizontal1;
            Guideline guideline = ViewBindings.findChildViewById(view, id);

            if (guideline != null) {
                id = R.id.cizgi_Horizontal2;
                Guideline guideline2 = ViewBindings.findChildViewById(view, id);

                if (guideline2 != null) {
                    id = R.id.cizgi_Horizontal3;
                    Guideline guideline3 = ViewBindings.findChildViewById(view, id);

                    if (guideline3 != null) {
                        id = R.id.cizgi_Vertical1;
                        Guideline guideline4 = ViewBindings.findChildViewById(view, id);

                        if (guideline4 != null) {
                            id = R.id.cizgi_Vertical2;
                            Guideline guideline5 = ViewBindings.findChildViewById(view, id);

                            if (guideline5 != null) {
                                id = R.id.cizgi_Vertical3;
                                Guideline guideline6 = ViewBindings.findChildViewById(view, id);

                                if (guideline6 != null) {
                                    id = R.id.cizgi_Vertical4;
                                    Guideline guideline7 = ViewBindings.findChildViewById(view, id);

                                    if (guideline7 != null) {
                                        id = R.id.img_noWifi;
                                        AppCompatImageView noWifiImage = ViewBindings.findChildViewById(view, id);

                                        if (noWifiImage != null) {
                                            id = R.id.loading;
                                            ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);

                                            if (loadingBar != null) {
                                                id = R.id.recy_AppList;
                                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);

                                                if (recyclerView != null) {
                                                    id = R.id.roundedImageView;
                                                    ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(view, id);

                                                    if (shapeableImageView != null) {
                                                        id = R.id.txt_Description;
                                                        AppCompatTextView description = ViewBindings.findChildViewById(view, id);

                                                        if (description != null) {
                                                            id = R.id.txt_dialogTittle;
                                                            AppCompatTextView dialogTittle = ViewBindings.findChildViewById(view, id);

                                                            if (dialogTittle != null) {
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                binding = new ListScreenBinding(constraintLayout, closeButton, noWifiImage, loadingBar, recyclerView);
                                                                return constraintLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be Home, or this cast throws a ClassCastException.
        home = (Home) getActivity();

        new ButtonEffect(binding.closeButton);
        binding.closeButton.setOnClickListener(v -> OtherAppsDialog.this.dismiss());

        ConnectivityManager connectivityManager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null check comes first because getActiveNetworkInfo returns null when there is no
        // active network. The network counts as usable only if it exists, is available and is
        // connected or connecting.
        boolean networkAvailable = connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();

        if (!networkAvailable) showAppList(null);
        else {
            // The spinner stays up until showAppList hides it.
            binding.loadingBar.setVisibility(View.VISIBLE);
            JsonLoadState jsonLoadState = new JsonLoadState(this);
            try {
                // The executor and handler are stored on the state object before the task is
                // submitted, so the task can reach both through it.
                jsonLoadState.executor = Executors.newSingleThreadExecutor();
                jsonLoadState.handler = new Handler(Looper.getMainLooper());
                jsonLoadState.executor.execute(new JsonLoadTask(jsonLoadState, 0));
            } finally {
                // shutdown in finally runs even if execute throws. It lets the task already
                // submitted finish, refuses new ones, and lets the worker thread end once the task
                // is done.
                jsonLoadState.executor.shutdown();
            }
        }
    }
}

/*
 * Builds the home screen. onCreateView inflates the layout, looks up each required view and packs
 * the buttons, cards and images into a GridCardBinding kept in binding. onViewCreated then takes
 * the hosting Home activity, loads the logo, wires the two buttons to NavigationClickListener,
 * starts package status loading and slides each visible element in from the bottom. onResume puts
 * the shared navigation bar back into its home state each time the fragment resumes, and
 * onDestroyView clears binding, so binding is usable only between view creation and view
 * destruction. activity is set in onViewCreated, which the fragment lifecycle runs before onResume
 * and before any click can reach the listeners.
 */
package app.game;

import images.ImageLoader;
import images.ImageRequest;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.tasks.PackageStatusLoader;
import app.ui.binding.GridCardBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

/**
 * The fragment reads and writes navigation views owned by the Home activity, so it only works when
 * hosted by Home; the cast in onViewCreated throws ClassCastException for any other host activity
 * type.
 */
public class HomeFragment extends androidx.fragment.app.Fragment {

    // main activity
    public Home activity;

    // view binding
    public GridCardBinding binding;

    /*
        *** override methods ***
     */

    @Override
    public android.view.View onCreateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; the inflated root must be a ConstraintLayout for the cast further down to
        // succeed.
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // Each lookup stores its id in id_ before searching, so when one returns null the nested
        // ifs fall through with id_ still naming the missing view, which the exception at the end
        // reports.
        int id_ = R.id.btn_otherApps;
        FloatingActionButton otherAppsButton = ViewBindings.findChildViewById(root, id_);
        if (otherAppsButton != null) {
            id_ = R.id.btn_StartGame;
            ExtendedFloatingActionButton startGameButton = ViewBindings.findChildViewById(root, id_);
            if (startGameButton != null) {
                id_ = R.id.card_FirstImage;
                MaterialCardView cardOne = ViewBindings.findChildViewById(root, id_);
                if (cardOne != null) {
                    id_ = R.id.card_FourtyImage;
                    MaterialCardView cardFour = ViewBindings.findChildViewById(root, id_);
                    if (cardFour != null) {
                        id_ = R.id.card_SecondImage;
                        MaterialCardView cardTwo = ViewBindings.findChildViewById(root, id_);
                        if (cardTwo != null) {
                            id_ = R.id.card_ThirtyImage;
                            MaterialCardView cardThree = ViewBindings.findChildViewById(root, id_);
                            if (cardThree != null) {
                                // The ten guidelines are only checked for presence and are never
                                // passed into the binding, yet a layout lacking any one of them
                                // still fails here.
                                id_ = R.id.guideline14;
                                if (ViewBindings.findChildViewById(root, id_) != null) {
                                    id_ = R.id.guideline15;
                                    if (ViewBindings.findChildViewById(root, id_) != null) {
                                        id_ = R.id.guideline16;
                                        if (ViewBindings.findChildViewById(root, id_) != null) {
                                            id_ = R.id.guideline17;
                                            if (ViewBindings.findChildViewById(root, id_) != null) {
                                                id_ = R.id.guideline18;
                                                if (ViewBindings.findChildViewById(root, id_) != null) {
                                                    id_ = R.id.guideline19;
                                                    if (ViewBindings.findChildViewById(root, id_) != null) {
                                                        id_ = R.id.guideline20;
                                                        if (ViewBindings.findChildViewById(root, id_) != null) {
                                                            id_ = R.id.guideline21;
                                                            if (ViewBindings.findChildViewById(root, id_) != null) {
                                                                id_ = R.id.guideline23;
                                                                if (ViewBindings.findChildViewById(root, id_) != null) {
                                                                    id_ = R.id.guideline3;
                                                                    if (ViewBindings.findChildViewById(root, id_) != null) {
                                                                        id_ = R.id.img_FirstImage;
                                                                        ShapeableImageView imageOne = ViewBindings.findChildViewById(root, id_);
                                                                        if (imageOne != null) {
                                                                            id_ = R.id.img_FourtyImage;
                                                                            ShapeableImageView imageFour = ViewBindings.findChildViewById(root, id_);
                                                                            if (imageFour != null) {
                                                                                id_ = R.id.img_Logo;
                                                                                AppCompatImageView logoImage = ViewBindings.findChildViewById(root, id_);
                                                                                if (logoImage != null) {
                                                                                    id_ = R.id.img_SecondImage;
                                                                                    ShapeableImageView imageTwo = ViewBindings.findChildViewById(root, id_);
                                                                                    if (imageTwo != null) {
                                                                                        id_ = R.id.img_ThirtyImage;
                                                                                        ShapeableImageView imageThree = ViewBindings.findChildViewById(root, id_);
                                                                                        if (imageThree != null) {
                                                                                            // Reached only when all 21 lookups above returned a
                                                                                            // view.
                                                                                            ConstraintLayout rootView = (ConstraintLayout) root;

                                                                                            // Argument order must match the GridCardBinding
                                                                                            // constructor.
                                                                                            binding = new GridCardBinding(
                                                                                                    rootView,
                                                                                                    otherAppsButton,
                                                                                                    startGameButton,
                                                                                                    cardOne,
                                                                                                    cardFour,
                                                                                                    cardTwo,
                                                                                                    cardThree,
                                                                                                    imageOne,
                                                                                                    imageFour,
                                                                                                    logoImage,
                                                                                                    imageTwo,
                                                                                                    imageThree
                                                                                            );

                                                                                            // The fragment manager attaches this view and then
                                                                                            // calls onViewCreated with it, which is where
                                                                                            // binding is first used.
                                                                                            return rootView;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if guideline17 is absent, id_ still holds R.id.guideline17, so getResourceName
        // returns the full name ending in id/guideline17 and the message names exactly that view.
        String id = root.getResources().getResourceName(id_);
        // Throwing here instead of returning a partial view means onViewCreated never runs with
        // binding unset.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding drops references to the destroyed views, since the fragment object can
        // outlive its view; anything reading binding after this point gets null.
        binding = null;
    }

    @Override
    public void onResume() {
        // The fragment framework throws if a lifecycle override skips its super call.
        super.onResume();

        // reset the navigation button to the settings icon
        activity.navigationBinding.btnSettingsPause.setImageResource(R.drawable.home_navigation_settings_icon);
        // Restores the settings listener over whatever another screen, such as PackageListFragment
        // with its back action, installed on this shared button; onResume runs every time the
        // fragment resumes, not only on first creation, so the reset also happens when returning
        // here.
        activity.navigationBinding.btnSettingsPause.setOnClickListener(activity.settingsButtonListener);

        // INVISIBLE rather than GONE keeps both buttons' space in the navigation bar, so the
        // remaining items do not shift.
        activity.navigationBinding.backButton.setVisibility(android.view.View.INVISIBLE);
        activity.navigationBinding.btnReport.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stored for onResume and for NavigationClickListener, which reads owner.activity only
        // when clicked.
        activity = (Home) getActivity();

        // load logo
        {
            // image loader
            ImageLoader imageLoader = ImageLoader.getInstance();

            ImageRequest imageRequest = new ImageRequest(imageLoader, null, R.drawable.logo);
            // fadeIn and centerCrop are set on the request before into() so they apply to this
            // load of the logo drawable.
            imageRequest.fadeIn = true;
            imageRequest.options.centerCrop = true;

            // logo view
            AppCompatImageView imageView = binding.logoImage;
            // The target view comes from binding, which is set because onCreateView returned
            // normally.
            imageRequest.into(imageView);
        }

        // set listeners
        binding.startGameButton.setOnClickListener(new NavigationClickListener(this, 0));

        // Action 1 is not 0, so NavigationClickListener takes its default branch and opens the
        // other-apps dialog, while the start button's action 0 plays a click sound and calls
        // showGame.
        binding.otherAppsButton.setOnClickListener(new NavigationClickListener(this, 1));

        // load packages
        try {
            // package view initializing
            PackageStatusLoader packageStatusLoader = new PackageStatusLoader(this);

            // load packages
            packageStatusLoader.load();
        } catch (Exception e) {
            // firebase Crashlytics
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // Any exception from building or running the loader is recorded and swallowed, so a
            // failed status load neither crashes the app nor stops the animations below from
            // starting.
            crashlytics.recordException(e);
        }

        /*
            *** animations ***
         */
        {
            // animate cardOne
            android.view.animation.Animation animation_ = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.item_animation_from_bottom);
            // Each element gets its own freshly loaded Animation from the same resource rather
            // than one shared instance, because an Animation object keeps its own start time and
            // progress.
            binding.cardOne.startAnimation(animation_);

            // animate second image
            animation_ = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.item_animation_from_bottom);
            binding.cardTwo.startAnimation(animation_);

            // animate thirty image
            animation_ = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.item_animation_from_bottom);
            binding.cardThree.startAnimation(animation_);

            // animate fourty image
            animation_ = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.item_animation_from_bottom);
            binding.cardFour.startAnimation(animation_);

            // animate start button
            animation_ = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.item_animation_from_bottom);
            binding.startGameButton.startAnimation(animation_);

            // animate other app button
            animation_ = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.item_animation_from_bottom);
            binding.otherAppsButton.startAnimation(animation_);

            // animate status layout
            animation_ = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.item_animation_from_bottom);
            // Unlike the others, this targets the navigation root in the activity's binding,
            // outside this fragment's layout, so the shared bar slides in together with the home
            // content.
            activity.binding.navigation.rootView.startAnimation(animation_);

            // animate logo
            animation_ = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.item_animation_from_bottom);
            // All eight animations are started in one pass of this block, so they run practically
            // together rather than one after another.
            binding.logoImage.startAnimation(animation_);
        }
    }
}

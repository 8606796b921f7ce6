/*
 * Shows the four pictures of one word and lets the player report it. The constructor resolves the
 * default Firestore instance once and keeps it with the word; onCreateView inflates and checks the
 * layout and builds an ImageGridBinding; onViewCreated loads the four images and wires the close
 * and report buttons to ReportClickListener. ReportClickListener writes to firestore using word,
 * and ReportResultListener later reads activity to show the thank-you dialog, so both depend on
 * fields set here before any click.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.base.BaseDialog;
import effects.ButtonEffect;
import app.ui.binding.ImageGridBinding;
import app.ui2.WordEntry;
import app.util.AlarmScheduler;
import images.ImageLoader;
import images.ImageRequest;

public final class ReportDialogFragment extends BaseDialog {

    /**
     * Built in onCreateView; holds the root, close icon, report button and the four image views,
     * and is read by ReportClickListener to disable the report button.
     */
    public ImageGridBinding binding;
    /**
     * Host activity cast to Home in onViewCreated; ReportResultListener uses its fragment manager
     * after a successful report.
     */
    public Home activity;
    /**
     * Resolved once in the constructor and shared with ReportClickListener for the report write.
     */
    public final FirebaseFirestore firestore;
    /**
     * Word whose images are shown; its wordId is the only field sent in a report.
     */
    public final WordEntry word;

    /**
     * Runs when the dialog object is created, before any view exists, so firestore and word are
     * ready by the time a button can be clicked.
     */
    public ReportDialogFragment(WordEntry word) {

        // FirebaseApp.getInstance returns the default app, and checkNotDeleted throws if that app
        // has been deleted.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // The Firestore component keeps its instances in a map keyed by database name; fetching it
        // from the app's component runtime gives this code direct access to that map.
        FirestoreMultiDbComponent component = firebaseApp.componentRuntime.get(FirestoreMultiDbComponent.class);
        AlarmScheduler.checkNotNull(component, "Firestore component is not present.");
        FirebaseFirestore instance;
        // Get or create the default database instance
        synchronized (component) {
            // Locking the component makes the lookup and insert one step, so two dialogs created
            // at once on different threads end up with the same cached instance instead of each
            // making their own.
            instance = component.instances.get("(default)");
            if (instance == null) {
                // Only on the first request: the new instance is built from the component's
                // context, app, database id and executor and stored under the same key, so later
                // dialogs reuse it.
                instance = FirebaseFirestore.newInstance(component.context, component.app, component.databaseId, component.executor);
                component.instances.put("(default)", instance);
            }
        }
        // The final fields are assigned only after the instance lookup, so a missing component or
        // deleted app stops construction before the dialog exists.
        this.firestore = instance;
        this.word = word;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to container, since the returned view is added by the
        // fragment framework itself.
        View root = inflater.inflate(R.layout.dialog_report, container, false);
        // i tracks the ID of the current lookup so the exception at the end names the first
        // missing view.
        int i = R.id.btn_Close;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btn_Close);
        if (iconImage != null) {
            i = R.id.btn_Report;
            ExtendedFloatingActionButton actionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(root, R.id.btn_Report);
            if (actionButton != null) {
                // Card views, guidelines, the inner root, the rounded image and the title must
                // exist but are not kept in the binding.
                i = R.id.card_FirstImage;
                MaterialCardView cardView1 = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.card_FirstImage);
                if (cardView1 != null) {
                    i = R.id.card_FourtyImage;
                    MaterialCardView cardView2 = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.card_FourtyImage);
                    if (cardView2 != null) {
                        i = R.id.card_SecondImage;
                        MaterialCardView cardView3 = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.card_SecondImage);
                        if (cardView3 != null) {
                            i = R.id.card_ThirtyImage;
                            MaterialCardView cardView4 = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.card_ThirtyImage);
                            if (cardView4 != null) {
                                i = R.id.cizgi_Horizontal1;
                                Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Horizontal1);
                                if (guideline1 != null) {
                                    i = R.id.cizgi_Horizontal2;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Horizontal2);
                                    if (guideline2 != null) {
                                        i = R.id.cizgi_Horizontal3;
                                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Horizontal3);
                                        if (guideline3 != null) {
                                            i = R.id.cizgi_Vertical1;
                                            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Vertical1);
                                            if (guideline4 != null) {
                                                i = R.id.cizgi_Vertical2;
                                                Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Vertical2);
                                                if (guideline5 != null) {
                                                    i = R.id.cizgi_Vertical3;
                                                    Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Vertical3);
                                                    if (guideline6 != null) {
                                                        i = R.id.cizgi_Vertical4;
                                                        Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Vertical4);
                                                        if (guideline7 != null) {
                                                            i = R.id.img_FirstImage;
                                                            ShapeableImageView imageOne = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.img_FirstImage);
                                                            if (imageOne != null) {
                                                                i = R.id.img_FourtyImage;
                                                                ShapeableImageView imageFour = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.img_FourtyImage);
                                                                if (imageFour != null) {
                                                                    i = R.id.img_SecondImage;
                                                                    ShapeableImageView imageTwo = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.img_SecondImage);
                                                                    if (imageTwo != null) {
                                                                        i = R.id.img_ThirtyImage;
                                                                        ShapeableImageView imageThree = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.img_ThirtyImage);
                                                                        if (imageThree != null) {
                                                                            // The inflated root is cast to ConstraintLayout and
                                                                            // becomes both the binding's root and the returned
                                                                            // view.
                                                                            ConstraintLayout rootLayout1 = (ConstraintLayout) root;
                                                                            i = R.id.lyt_Root2;
                                                                            ConstraintLayout rootLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.lyt_Root2);
                                                                            if (rootLayout2 != null) {
                                                                                i = R.id.roundedImageView;
                                                                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.roundedImageView);
                                                                                if (shapeableImageView != null) {
                                                                                    i = R.id.txt_dialogTittle;
                                                                                    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txt_dialogTittle);
                                                                                    if (textView != null) {
                                                                                        // Reached only after all twenty lookups succeed;
                                                                                        // imageFour comes from img_FourtyImage and
                                                                                        // imageThree from img_ThirtyImage.
                                                                                        this.binding = new ImageGridBinding(rootLayout1, iconImage, actionButton, imageOne, imageFour, imageTwo, imageThree);
                                                                                        return rootLayout1;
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
        // Reached when any lookup returns null; the message carries the resource name of ID i, the
        // view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Empty and without a super call, so nothing is written to outState for this dialog.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The cast requires a Home host; its app object supplies the language used in every image
        // source below.
        activity = (Home) getActivity();
        // Each picture is requested by its position string, 1 to 4, for this word and the current
        // language; fadeIn is set on the request before into starts loading into its view.
        ImageRequest request1 = ImageLoader.getInstance().load(AlarmScheduler.imageSource(activity, word, "1", activity.app.language));
        request1.fadeIn = true;
        request1.into(binding.imageOne);
        ImageRequest request2 = ImageLoader.getInstance().load(AlarmScheduler.imageSource(activity, word, "2", activity.app.language));
        request2.fadeIn = true;
        request2.into(binding.imageTwo);
        ImageRequest request3 = ImageLoader.getInstance().load(AlarmScheduler.imageSource(activity, word, "3", activity.app.language));
        request3.fadeIn = true;
        request3.into(binding.imageThree);
        ImageRequest request4 = ImageLoader.getInstance().load(AlarmScheduler.imageSource(activity, word, "4", activity.app.language));
        request4.fadeIn = true;
        request4.into(binding.imageFour);
        // Constructed with the close icon and not kept in a field.
        new ButtonEffect(binding.closeButton);
        // Kind 0 closes the dialog and kind 1 sends the report, as chosen in ReportClickListener.
        binding.closeButton.setOnClickListener(new ReportClickListener(this, 0));
        binding.reportButton.setOnClickListener(new ReportClickListener(this, 1));

    }

}

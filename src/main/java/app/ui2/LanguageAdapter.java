/*
 * Shows LanguageItem rows in a RecyclerView. onCreateViewHolder inflates the language card, checks
 * that its three required children exist and wraps them in a PairCardBinding held by
 * LanguageViewHolder. onBindViewHolder then fills the flag, the name and the selection mark from
 * the item at that position. The item list is kept by reference, so the rows follow whatever that
 * list holds at bind time.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.PairCardBinding;

import effects.ButtonEffect;

public final class LanguageAdapter extends RecyclerView.Adapter {
	public final List<LanguageItem> items;
	public final Context context;

	public final class LanguageViewHolder extends RecyclerView.ViewHolder {
		public final PairCardBinding binding;
		public LanguageViewHolder(PairCardBinding binding) {
			// The card is the item view. The binding receives that same card as both rootView and
			// card.
			super(binding.card);
			this.binding = binding;
		}
	}

	/**
	 * The Home activity is kept only as a Context, for resources and the package name.
	 */
	public LanguageAdapter(Home context, ArrayList<LanguageItem> items) {
		this.items = items;
		this.context = context;
	}
	@Override
	@NonNull
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches item views itself; the parent is
		// still passed so layout params are built for it.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_language, parent, false);
		// The cast requires the layout's root to be a MaterialCardView.
		MaterialCardView rootCard = (MaterialCardView) view;
		// ID of the child being looked up, reported when it is missing
		int missingId = R.id.img_countryFlag;
		AppCompatImageView flagImage = ViewBindings.findChildViewById(view, R.id.img_countryFlag);
		if (flagImage != null) {
			// missingId moves forward before each lookup, so the exception names the first child
			// not found. For example, if img_countryFlag exists and img_Selected does not,
			// img_Selected is reported.
			missingId = R.id.img_Selected;
			AppCompatImageView selectedImage = ViewBindings.findChildViewById(view, R.id.img_Selected);
			if (selectedImage != null) {
				missingId = R.id.txt_countryName;
				AppCompatTextView countryName = ViewBindings.findChildViewById(view, R.id.txt_countryName);
				if (countryName != null) {
					PairCardBinding binding = new PairCardBinding(rootCard, rootCard, flagImage, selectedImage, countryName);
					return new LanguageViewHolder(binding);
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		// Failing here keeps a holder with null child views from ever reaching onBindViewHolder.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		LanguageViewHolder viewHolder = (LanguageViewHolder)holder;
		LanguageItem item = this.items.get(position);
		PairCardBinding binding = viewHolder.binding;
		// flagResource is a drawable name resolved at bind time. getIdentifier returns 0 when no
		// drawable has that name.
		binding.flagImage.setImageResource(this.context.getResources().getIdentifier(item.flagResource, "drawable", this.context.getPackageName()));
		binding.countryNameText.setText(item.label);
		// Both branches set the visibility, so a reused holder never keeps the previous row's
		// mark. GONE also frees the mark's layout space.
		binding.selectedImage.setVisibility(item.selected ? View.VISIBLE : View.GONE);
		// The effect goes on card, which is the same view as the root card.
		new ButtonEffect(binding.card);
	}

	@Override
	public final int getItemCount() {
		// The row count follows the list size directly.
		return this.items.size();
	}
}

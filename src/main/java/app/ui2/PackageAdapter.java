/*
 * Shows word packages as cards, each with a count, a progress bar and a four-image preview.
 * onCreateViewHolder inflates the package card, checks that each of its eight required children
 * exists and builds a CardGridBinding. onBindViewHolder sets the count and progress. A locked or
 * completed package gets a state icon and a disabled card. An open package gets a coloured count,
 * an enabled card and four preview images. The preview images use a word fetched from the Home
 * activity's database for the app's language, not from the item.
 */
package app.ui2;

import images.ImageLoader;
import images.ImageRequest;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.util.AlarmScheduler;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CardGridBinding;

import effects.ButtonEffect;

public final class PackageAdapter extends RecyclerView.Adapter {
	public final List<PackageItem> packages;
	/**
	 * This is typed as Home rather than Context because binding reads its database and app fields.
	 */
	public final Home context;

	public final class PackageViewHolder extends RecyclerView.ViewHolder {
		public final CardGridBinding binding;
		/**
		 * Each holder keeps the same Home that the adapter passed in, so bind code can reach it
		 * through the holder.
		 */
		public final Home context;
		public PackageViewHolder(CardGridBinding binding, Home context) {
			// card is the item view. CardGridBinding receives that same root card as both
			// rootView and card.
			super(binding.card);
			this.binding = binding;
			this.context = context;
		}
	}
	public PackageAdapter(Home context, ArrayList<PackageItem> packages) {
		this.packages = packages;
		this.context = context;
	}
	@Override
	@NonNull
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_package, parent, false);
		MaterialCardView rootCard = (MaterialCardView) view;
		// ID of the child being looked up, reported when it is missing
		int missingId = R.id.img_1;
		ShapeableImageView imageOne = ViewBindings.findChildViewById(view, R.id.img_1);
		if (imageOne != null) {
			missingId = R.id.img_2;
			ShapeableImageView imageTwo = ViewBindings.findChildViewById(view, R.id.img_2);
			if (imageTwo != null) {
				missingId = R.id.img_3;
				ShapeableImageView imageThree = ViewBindings.findChildViewById(view, R.id.img_3);
				if (imageThree != null) {
					missingId = R.id.img_4;
					ShapeableImageView imageFour = ViewBindings.findChildViewById(view, R.id.img_4);
					if (imageFour != null) {
						missingId = R.id.img_CurrentWord;
						AppCompatImageView stateIcon = ViewBindings.findChildViewById(view,
								R.id.img_CurrentWord);
						if (stateIcon != null) {
							missingId = R.id.prg_Seviye;
							ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.prg_Seviye);
							if (progressBar != null) {
								missingId = R.id.txt_KalanSoru;
								AppCompatTextView wordCountText = ViewBindings.findChildViewById(view,
										R.id.txt_KalanSoru);
								if (wordCountText != null) {
									missingId = R.id.txt_PackName;
									AppCompatTextView packageNameText = ViewBindings.findChildViewById(view,
											R.id.txt_PackName);
									if (packageNameText != null) {
										CardGridBinding binding = new CardGridBinding(rootCard, rootCard, imageOne, imageTwo,
												imageThree, imageFour, stateIcon, progressBar, wordCountText, packageNameText);
										return new PackageViewHolder(binding, this.context);
									}
								}
							}
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		// Throwing here keeps a holder with null child views from ever being bound.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		PackageViewHolder viewHolder = (PackageViewHolder)holder;
		PackageItem item = this.packages.get(position);
		CardGridBinding binding = viewHolder.binding;
		// The card starts disabled and only the open branch enables it. A reused holder that last
		// showed an open package therefore goes back to disabled for a locked or completed one.
		binding.card.setEnabled(false);
		// Plain text such as "12/50". The open branch replaces it with a coloured copy.
		binding.wordCountText.setText(item.wordCount+"/50");

		// locked is checked first, so a package that is both locked and completed shows the locked
		// icon.
		if(item.locked || item.completed) {
			if(item.locked) {
				binding.stateIcon.setImageResource(R.drawable.package_locked);
			} else if(item.completed) {
				binding.stateIcon.setImageResource(R.drawable.package_completed);
			}
		} else {
			SpannableString spannable = new SpannableString(item.wordCount + "/50");
			// The span colours only the count digits. For wordCount 12 the text is "12/50" and the
			// span covers indices 0 to 2, so "/50" keeps the default colour.
			spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(viewHolder.context, R.color.md_light_blue_700)), 0, String.valueOf(item.wordCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			binding.wordCountText.setText(spannable);
			binding.card.setEnabled(true);
			// An open package shows no state icon; a reused holder may still show one.
			binding.stateIcon.setImageDrawable(null);
			// The preview word is looked up by language alone, and item is not passed.
			WordEntry currentWord = viewHolder.context.database.getNextWord(viewHolder.context.app.language);
			ImageLoader loaderOne = ImageLoader.getInstance();
			// Only the slot string "1" to "4" differs between the four requests. The word and language
			// are shared.
			ImageRequest requestOne = loaderOne.load(AlarmScheduler.imageSource(viewHolder.context, currentWord, "1", viewHolder.context.app.language));
			requestOne.fadeIn = true;
			requestOne.into(binding.imageOne);
			ImageLoader loaderTwo = ImageLoader.getInstance();
			ImageRequest requestTwo = loaderTwo.load(AlarmScheduler.imageSource(viewHolder.context, currentWord, "2", viewHolder.context.app.language));
			requestTwo.fadeIn = true;
			requestTwo.into(binding.imageTwo);
			ImageLoader loaderThree = ImageLoader.getInstance();
			ImageRequest requestThree = loaderThree.load(AlarmScheduler.imageSource(viewHolder.context, currentWord, "3", viewHolder.context.app.language));
			requestThree.fadeIn = true;
			requestThree.into(binding.imageThree);
			ImageLoader loaderFour = ImageLoader.getInstance();
			ImageRequest requestFour = loaderFour.load(AlarmScheduler.imageSource(viewHolder.context, currentWord, "4", viewHolder.context.app.language));
			requestFour.fadeIn = true;
			requestFour.into(binding.imageFour);
		}
		// The progress bar gets the same raw wordCount that the text shows, in both branches.
		binding.progressBar.setProgress(item.wordCount);
		binding.packageNameText.setText(item.packageName);
		// A new ButtonEffect is attached to the card on every bind, whether or not the card is
		// enabled.
		new ButtonEffect(binding.card);
	}

	@Override
	public final int getItemCount() {
		// The row count follows the package list size.
		return this.packages.size();
	}
}

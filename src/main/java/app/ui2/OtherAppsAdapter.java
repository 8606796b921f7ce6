/*
 * Lists other applications as cards in a RecyclerView. The constructor caches a LayoutInflater,
 * and onCreateViewHolder inflates one card per row. OtherAppViewHolder looks up the image, the
 * texts and the card once. onBindViewHolder loads the image through ImageLoader, sets the name and
 * description, and attaches an OpenAppClickListener. That listener reaches back to this adapter's
 * list and context through the holder.
 */
package app.ui2;

import images.ImageLoader;
import images.ImageRequest;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import java.util.ArrayList;
import java.util.List;

import effects.ButtonEffect;

public final class OtherAppsAdapter extends RecyclerView.Adapter {
	public final LayoutInflater inflater;
	public final List<AppInfo> apps;
	public final Home context;

	public OtherAppsAdapter(Home context, ArrayList<AppInfo> apps) {
		this.inflater = LayoutInflater.from(context);
		this.apps = apps;
		this.context = context;
	}

	public final class OtherAppViewHolder extends RecyclerView.ViewHolder {
		public final AppCompatImageView image;
		public final AppCompatTextView name;
		public final AppCompatTextView description;
		public final MaterialCardView card;
		/**
		 * A reference to the enclosing adapter, which OpenAppClickListener uses to read apps and
		 * context.
		 */
		public final OtherAppsAdapter adapter = OtherAppsAdapter.this;

		/**
		 * Children are found once per holder here rather than on every bind.
		 */
		public OtherAppViewHolder(View view) {
			super(view);
			this.image = view.findViewById(R.id.img_appImage);
			this.name = view.findViewById(R.id.txt_appName);
			this.description = view.findViewById(R.id.txt_appDescription);
			this.card = view.findViewById(R.id.card_Root);
		}
	}

	@Override
	@NonNull
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = this.inflater.inflate(R.layout.layout_other_apps, parent, false);
		return new OtherAppViewHolder(view);
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		OtherAppViewHolder viewHolder = (OtherAppViewHolder)holder;
		AppInfo appInfo = this.apps.get(position);
		MaterialCardView root = viewHolder.card;
		new ButtonEffect(root);
		ImageLoader imageLoader = ImageLoader.getInstance();
		String imagePath = this.apps.get(position).image;
		ImageRequest request;
		// A null path still builds a request, with null and 0, so the code below runs the same way
		// for every row.
		if (imagePath == null) {
			request = new ImageRequest(imageLoader, null, 0);
		} else {
			// A blank path such as "  " trims to length 0 and throws, which aborts the whole bind.
			if (imagePath.trim().length() == 0) {
				throw new IllegalArgumentException("Path must not be empty.");
			}
			request = imageLoader.load(Uri.parse(imagePath));
		}
		// fadeIn is set on whichever request was built, before into() is called.
		request.fadeIn = true;
		request.into(viewHolder.image);
		String appName = this.apps.get(position).name;
		viewHolder.name.setText(appName);
		String appDescription = this.apps.get(position).description;
		viewHolder.description.setText(appDescription);

		// A fresh listener is set on every bind and replaces the one a reused holder carried, so a
		// tap opens the app bound at this position.
		root.setOnClickListener(new OpenAppClickListener(viewHolder, position));
	}

	@Override
	public final int getItemCount() {
		// The row count follows the list size directly.
		return this.apps.size();
	}
}

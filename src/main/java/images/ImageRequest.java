package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * One picture to show: a URI or a drawable resource (resourceId not 0). into decodes it and sets
 * it on the view; a request with neither clears the view.
 */
public final class ImageRequest {

	/** How the picture is fitted into the view. */
	public static final class Options {
		/** Scales the picture to fill the view, cutting off what overflows. */
		public boolean centerCrop;
	}

	private static final String TAG = "ImageLoader";
	private static final String ASSET_PREFIX = "android_asset";
	private static final long FADE_MILLIS = 200L;

	public final ImageLoader loader;
	public final Uri uri;
	public final int resourceId;
	public final Options options = new Options();
	/** The picture fades in over 200 ms once set. */
	public boolean fadeIn;

	public ImageRequest(ImageLoader loader, Uri uri, int resourceId) {
		this.loader = loader;
		this.uri = uri;
		this.resourceId = resourceId;
	}

	public void into(ImageView view) {
		// A view reused for another request (as in a list) only takes the newest picture.
		view.setTag(this);
		if (options.centerCrop) {
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		if (resourceId != 0) {
			view.setImageResource(resourceId);
			fade(view);
			return;
		}
		if (uri == null) {
			view.setImageDrawable(null);
			return;
		}
		String scheme = uri.getScheme();
		if ("http".equals(scheme) || "https".equals(scheme)) {
			Handler main = new Handler(Looper.getMainLooper());
			loader.network.execute(() -> {
				Bitmap bitmap = null;
				try (InputStream in = new URL(uri.toString()).openStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					Log.w(TAG, "Could not load " + uri, e);
				}
				Bitmap loaded = bitmap;
				main.post(() -> show(view, loaded));
			});
			return;
		}
		Bitmap bitmap = null;
		try (InputStream in = open(view.getContext())) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			Log.w(TAG, "Could not load " + uri, e);
		}
		show(view, bitmap);
	}

	/**
	 * file:///android_asset/a/b.png opens a/b.png from the app's assets; other URIs go through
	 * the content resolver.
	 */
	private InputStream open(Context context) throws IOException {
		List<String> segments = uri.getPathSegments();
		if ("file".equals(uri.getScheme()) && !segments.isEmpty() && ASSET_PREFIX.equals(segments.get(0))) {
			String path = uri.getPath().substring(ASSET_PREFIX.length() + 2);
			return context.getAssets().open(path);
		}
		InputStream in = context.getContentResolver().openInputStream(uri);
		if (in == null) {
			throw new IOException("No data at " + uri);
		}
		return in;
	}

	private void show(ImageView view, Bitmap bitmap) {
		if (view.getTag() != this) {
			return;
		}
		view.setImageBitmap(bitmap);
		if (bitmap != null) {
			fade(view);
		}
	}

	private void fade(ImageView view) {
		if (fadeIn) {
			view.setAlpha(0f);
			view.animate().alpha(1f).setDuration(FADE_MILLIS).start();
		}
	}
}

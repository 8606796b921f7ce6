package images;

import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into image views: app assets (file:///android_asset/...), files, content and
 * resource URIs on the calling thread, web addresses on a worker thread.
 */
public final class ImageLoader {

	private static ImageLoader instance;

	/** Runs web downloads; its threads never keep the process alive. */
	final ExecutorService network = Executors.newFixedThreadPool(2, runnable -> {
		Thread thread = new Thread(runnable, "ImageLoader");
		thread.setDaemon(true);
		return thread;
	});

	private ImageLoader() {
	}

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public ImageRequest load(String uri) {
		return load(Uri.parse(uri));
	}

	public ImageRequest load(Uri uri) {
		return new ImageRequest(this, uri, 0);
	}
}

/*
 * Reads the duration of a media file through MediaMetadataRetriever and always frees the
 * retriever.
 */
package app.utils.media;

import android.media.MediaMetadataRetriever;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

public final class MediaUtil {

	private MediaUtil() {
	}

	/** The duration of the media file in ms, 0 when it has none. */
	public static long getDurationMillis(@NotNull String path) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			// A duration string that is not a number makes parseLong throw; the finally block
			// still releases the retriever.
			return duration == null ? 0 : Long.parseLong(duration);
		} finally {
			// The retriever is released on every path, including when setDataSource or parseLong
			// throws.
			try {
				retriever.release();
			} catch (IOException ignored) {
				// release only frees the native retriever
			}
		}
	}
}

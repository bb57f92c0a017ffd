/*
 * An immutable holder for the path of one picked image or video.
 */
package app.models;

import org.jetbrains.annotations.NotNull;

/** A picked media file. */
public final class MediaPickedDataModel {

	@NotNull
	private final String path;

	public MediaPickedDataModel(@NotNull String path) {
		this.path = path;
	}

	@NotNull
	public final String getPath() {
		return path;
	}
}

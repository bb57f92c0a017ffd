/*
 * An immutable theme name and video path. The path is an empty string for the "none" theme.
 */
package app.slideshowtheme.data;

import org.jetbrains.annotations.NotNull;

/** A slideshow theme: its name and the path of its video. */
public final class ThemeData {

	@NotNull
	private final String name;
	@NotNull
	private final String path;

	public ThemeData(@NotNull String name, @NotNull String path) {
		this.name = name;
		this.path = path;
	}

	@NotNull
	public final String getName() {
		return name;
	}

	@NotNull
	public final String getPath() {
		return path;
	}
}

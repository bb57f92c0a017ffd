/*
 * Wraps a ThemeData for a list row and adds a mutable selection flag. The name and icon come
 * straight from the wrapped theme.
 */
package app.models;

import app.slideshowtheme.data.ThemeData;

import org.jetbrains.annotations.NotNull;

/** A theme in a list, with its selection. Its icon is loaded from the theme's file. */
public final class ThemeDataModel {

	@NotNull
	private final ThemeData themeData;
	/**
	 * Starts false; a list adapter sets it to mark the highlighted theme.
	 */
	private boolean selected;

	public ThemeDataModel(@NotNull ThemeData themeData) {
		this.themeData = themeData;
	}

	@NotNull
	public final ThemeData getThemeData() {
		return themeData;
	}

	@NotNull
	public final String getName() {
		return themeData.getName();
	}

	@NotNull
	public final String getIcon() {
		// This is the theme's video path, which is empty for the "none" theme that ThemeManager
		// adds because that theme has no file.
		return themeData.getPath();
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}
}

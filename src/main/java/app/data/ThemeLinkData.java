/*
 * An immutable value for one theme card: the display name, the source link, and the base file name
 * that a download is stored under.
 */
package app.data;

import org.jetbrains.annotations.NotNull;

/**
 * A theme that can be downloaded from its link and is saved as fileName.mp4 in the theme folder.
 * The link "none" marks the card for no theme.
 */
public final class ThemeLinkData {

	@NotNull
	private final String name;
	@NotNull
	private final String link;
	/**
	 * Given without extension, so "love" stands for love.mp4 in the folder from
	 * FileUtil.getThemeFolderPath.
	 */
	@NotNull
	private final String fileName;

	public ThemeLinkData(@NotNull String name, @NotNull String link, @NotNull String fileName) {
		this.name = name;
		this.link = link;
		this.fileName = fileName;
	}

	@NotNull
	public final String getName() {
		return name;
	}

	@NotNull
	public final String getLink() {
		return link;
	}

	@NotNull
	public final String getFileName() {
		return fileName;
	}
}

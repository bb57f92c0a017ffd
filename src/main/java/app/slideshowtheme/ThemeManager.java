/*
 * Builds the list of slideshow themes from the .mp4 files in the app's theme folder. The "none"
 * theme always comes first.
 */
package app.slideshowtheme;

import app.slideshowtheme.data.ThemeData;
import app.utils.file.FileUtil;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class ThemeManager {

	public static final ThemeManager INSTANCE = new ThemeManager();

	private ThemeManager() {
	}

	/**
	 * The theme "none", with no path, then one theme per .mp4 file in the theme folder, named by
	 * the file name less ".mp4", in name order.
	 */
	@NotNull
	public final ArrayList<ThemeData> getThemes() {
		ArrayList<ThemeData> themes = new ArrayList<>();
		themes.add(new ThemeData("none", ""));
		// listFiles returns null when the folder cannot be listed, and then only "none" is
		// returned.
		File[] files = new File(FileUtil.getThemeFolderPath()).listFiles();
		if (files != null) {
			// Files in one folder compare by path, so this orders them by file name.
			Arrays.sort(files);
			for (File file : files) {
				String name = file.getName();
				// A directory named like "dir.mp4" fails isFile and is skipped, as is "notes.txt"
				// because of its extension. Removing the four characters of ".mp4" turns
				// "love.mp4" into the name "love".
				if (file.isFile() && name.endsWith(".mp4")) {
					themes.add(new ThemeData(name.substring(0, name.length() - 4), file.getAbsolutePath()));
				}
			}
		}
		return themes;
	}
}

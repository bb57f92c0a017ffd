/*
 * Resolves the app's folders from the application instance.
 */
package app.utils.file;

import com.mmosoft.videomaker.application.VideoMakerApplication;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public final class FileUtil {

	private FileUtil() {
	}

	/** The folder "theme" in the application's files dir, made when missing. */
	@NotNull
	public static String getThemeFolderPath() {
		// This needs VideoMakerApplication.onCreate to have run, because the instance is only set
		// there.
		File folder = new File(VideoMakerApplication.Companion.getInstance().getFilesDir(), "theme");
		folder.mkdirs();
		return folder.getAbsolutePath();
	}
}

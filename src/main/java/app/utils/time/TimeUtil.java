/*
 * Formats elapsed time for labels.
 */
package app.utils.time;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

public final class TimeUtil {

	private TimeUtil() {
	}

	/** "mm:ss": 91 gives "01:31". */
	@NotNull
	public static String formatSeconds(int seconds) {
		// Minutes are not capped at 59 or two digits, so 6000 gives "100:00".
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}

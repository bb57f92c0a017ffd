/*
 * Reads screen values from the display metrics of the given context's resources.
 */
package app.utils;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ScreenUtil {

	public static final ScreenUtil INSTANCE = new ScreenUtil();

	private ScreenUtil() {
	}

	/** The screen width in pixels. */
	public final int getScreenWidth(@NotNull Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * The number of pixels per density-independent pixel, for example 2.0 where 1dp spans 2px.
	 */
	public final float getDensity(@NotNull Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}

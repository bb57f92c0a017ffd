/*
 * Keeps a static reference to the running application so that code without a Context can reach it.
 */
package com.mmosoft.videomaker.application;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

/** The application that the host creates from the manifest. */
public final class VideoMakerApplication extends Application {

	public static final Companion Companion = new Companion();

	/**
	 * Null until onCreate runs, so getInstance is only valid after the application has been
	 * created.
	 */
	private static VideoMakerApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static final class Companion {

		private Companion() {
		}

		@NotNull
		public final VideoMakerApplication getInstance() {
			return instance;
		}
	}
}

/*
 * One recording, given by its file path and covered range, plus a mutable selection flag for the
 * list that shows it.
 */
package app.models;

import org.jetbrains.annotations.NotNull;

/** A recording that covers the video from startTime to endTime, in ms. */
public final class RecordedDataModel {

	@NotNull
	private final String path;
	private final int startTime;
	private final int endTime;
	/**
	 * Starts false and only changes through setSelected; containsTime ignores it.
	 */
	private boolean selected;

	public RecordedDataModel(@NotNull String path, int startTime, int endTime) {
		this.path = path;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@NotNull
	public final String getPath() {
		return path;
	}

	/** True from the start to the end time, both included. */
	public final boolean containsTime(int timeMs) {
		// With startTime 0 and endTime 1000, 0 and 1000 both give true and 1001 gives false.
		return timeMs >= startTime && timeMs <= endTime;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}
}

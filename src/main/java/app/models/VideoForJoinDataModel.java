/*
 * A video picked for joining: a fixed id and path, plus a mutable selection flag.
 */
package app.models;

import org.jetbrains.annotations.NotNull;

/** A video to join, with its selection. */
public final class VideoForJoinDataModel {

	/**
	 * The id, not the list position, is what VideoInJoinerAdapter.highlightItem matches on, as its
	 * test shows.
	 */
	private final int id;
	@NotNull
	private final String path;
	private boolean selected;

	public VideoForJoinDataModel(int id, @NotNull String path) {
		this.id = id;
		this.path = path;
	}

	public final int getId() {
		return id;
	}

	@NotNull
	public final String getPath() {
		return path;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}
}

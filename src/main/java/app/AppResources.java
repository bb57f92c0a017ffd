package app;

import com.mmosoft.videomaker.R;

public final class AppResources {

	/** The ids of the views that the adapters read from their rows. */
	public static final class IdRes {
		public static final int mediaThumb = R.id.mediaThumb;
		public static final int iconDelete = R.id.iconDelete;
		public static final int grayBg = R.id.grayBg;
		public static final int recordName = R.id.recordName;
		public static final int themeNameLabel = R.id.themeNameLabel;
		public static final int themeIcon = R.id.themeIcon;
		public static final int strokeBg = R.id.strokeBg;
		public static final int blackBgOfTitleView = R.id.blackBgOfTitleView;
		public static final int themeName = R.id.themeName;
		public static final int iconDownload = R.id.iconDownload;
		public static final int bgAlpha = R.id.bgAlpha;
		public static final int durationLabel = R.id.durationLabel;
	}
}

/*
 * Robolectric tests for ThemeInHomeAdapter over three theme cards. They check the name, the
 * download icon, the dim overlay, the effect of a loaded reward, the stroke for the current theme
 * and the click callback.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmosoft.videomaker.R;

import app.data.ThemeLinkData;
import app.utils.file.FileUtil;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeInHomeAdapterTest {

	private final ThemeInHomeAdapter adapter = new ThemeInHomeAdapter();
	private final ThemeLinkData none = new ThemeLinkData("None", "none", "none");
	private final ThemeLinkData love = new ThemeLinkData("Love", "themes/love", "love");
	private final ThemeLinkData rain = new ThemeLinkData("Rain", "themes/rain", "rain");

	private RecyclerView show() throws Exception {
		// Creating love.mp4 makes love count as downloaded, while rain has no file. The "none"
		// card's link marks it as no theme.
		new File(FileUtil.getThemeFolderPath(), "love.mp4").createNewFile();
		adapter.getMItemList().addAll(Arrays.asList(none, love, rain));
		return Rows.show(adapter);
	}

	@Test
	public void cardsShowNameAndDownloadStateAndAClickReportsTheTheme() throws Exception {
		List<ThemeLinkData> clicked = new ArrayList<>();
		adapter.setOnItemClick(theme -> {
			clicked.add(theme);
			return Unit.INSTANCE;
		});
		RecyclerView list = show();
		assertEquals("Rain", ((TextView) Rows.view(list, 2, R.id.themeName)).getText().toString());
		ImageView noneIcon = Rows.view(list, 0, R.id.themeIcon);
		assertEquals(R.drawable.ic_none, shadowOf(noneIcon.getDrawable()).getCreatedFromResId());
		// Only rain, which has no file and is not "none", shows the download icon.
		assertEquals(Arrays.asList(false, false, true), Rows.shown(list, R.id.iconDownload));
		assertEquals(false, Rows.shown(list, 1, R.id.bgAlpha));
		// A theme still to download is dimmed while no reward is loaded; love, which is
		// downloaded, is not.
		assertEquals(true, Rows.shown(list, 2, R.id.bgAlpha));
		Rows.row(list, 2).performClick();
		assertEquals(Arrays.asList(rain), clicked);
	}

	@Test
	public void loadedRewardUndimsOnlyThemesToDownload() throws Exception {
		// With a reward loaded, rain keeps its download icon but loses the dim overlay.
		adapter.setRewardIsLoaded(true);
		RecyclerView list = show();
		assertEquals(Arrays.asList(false, false, true), Rows.shown(list, R.id.iconDownload));
		assertEquals(false, Rows.shown(list, 2, R.id.bgAlpha));
	}

	@Test
	public void changeCurrentThemeNameMovesTheStroke() throws Exception {
		RecyclerView list = show();
		// No card has the stroke until a current theme is named.
		assertEquals(Arrays.asList(false, false, false), Rows.shown(list, R.id.strokeBg));
		// "love" matches the fileName, not the display name "Love", and the stroke moves after a
		// relayout.
		adapter.changeCurrentThemeName("love");
		assertEquals(Arrays.asList(false, true, false), Rows.shown(Rows.layout(list), R.id.strokeBg));
		adapter.changeCurrentThemeName("none");
		assertEquals(Arrays.asList(true, false, false), Rows.shown(Rows.layout(list), R.id.strokeBg));
	}
}

/*
 * Robolectric tests for SlideThemeListAdapter, which reads its themes from the theme folder when
 * it is built. Setup puts files in that folder first, then the tests check the listing, the icon
 * of "none", the click highlight and highlighting by path.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmosoft.videomaker.R;

import app.models.ThemeDataModel;
import app.slideshowtheme.data.ThemeData;
import app.utils.file.FileUtil;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlideThemeListAdapterTest {

	private final List<ThemeData> clicked = new ArrayList<>();
	private SlideThemeListAdapter adapter;

	@Before
	public void themesOnDevice() throws Exception {
		// Only the two .mp4 files should become themes: notes.txt has the wrong extension and
		// dir.mp4 is created as a directory.
		for (String name : new String[] {"rain.mp4", "love.mp4", "notes.txt"}) {
			new File(FileUtil.getThemeFolderPath(), name).createNewFile();
		}
		new File(FileUtil.getThemeFolderPath(), "dir.mp4").mkdir();
		// The adapter is built after the files exist, because the themes are read at that point.
		adapter = new SlideThemeListAdapter(theme -> {
			clicked.add(theme);
			return Unit.INSTANCE;
		});
	}

	private List<String> names() {
		List<String> names = new ArrayList<>();
		for (ThemeDataModel model : adapter.getMItemList()) {
			// A trailing "*" marks a selected model, so one list shows both the order and the
			// selection.
			names.add(model.getName() + (model.isSelected() ? "*" : ""));
		}
		return names;
	}

	private int titleColour(RecyclerView list, int position) {
		return ((ColorDrawable) Rows.view(list, position, R.id.blackBgOfTitleView).getBackground()).getColor();
	}

	@Test
	public void listsTheThemeFolderAndAClickHighlightsTheTheme() {
		// "none" comes first, then the files sorted by name: love before rain.
		assertEquals(Arrays.asList("none", "love", "rain"), names());
		RecyclerView list = Rows.show(adapter);
		ImageView noneIcon = Rows.view(list, 0, R.id.themeIcon);
		// The "none" theme has no file, so its icon is the ic_none drawable.
		assertEquals(R.drawable.ic_none, shadowOf(noneIcon.getDrawable()).getCreatedFromResId());
		assertEquals("rain", ((TextView) Rows.view(list, 2, R.id.themeNameLabel)).getText().toString());
		Rows.row(list, 1).performClick();
		// Row 1 is clicked and then row 2, with a relayout between them; only the last click
		// should stay highlighted.
		Rows.row(Rows.layout(list), 2).performClick();
		Rows.layout(list);
		// The callback gets the very ThemeData object held by the row's model.
		assertSame(adapter.getMItemList().get(2).getThemeData(), clicked.get(1));
		assertEquals(Arrays.asList(false, false, true), Rows.shown(list, R.id.strokeBg));
		int orange = RuntimeEnvironment.getApplication().getColor(R.color.orangeA02);
		int black = RuntimeEnvironment.getApplication().getColor(R.color.blackAlpha45);
		// The highlighted row has an orange title background and the other rows black.
		assertEquals(Arrays.asList(black, black, orange), Arrays.asList(titleColour(list, 0), titleColour(list, 1), titleColour(list, 2)));
	}

	@Test
	public void highlightItemMatchesByPath() {
		// Matching uses the full absolute path that ThemeManager stores.
		adapter.highlightItem(new File(FileUtil.getThemeFolderPath(), "love.mp4").getAbsolutePath());
		assertEquals(Arrays.asList("none", "love*", "rain"), names());
		// An empty path matches the "none" theme, whose path is empty.
		adapter.highlightItem("");
		assertEquals(Arrays.asList("none*", "love", "rain"), names());
		// A path that matches no theme clears every selection.
		adapter.highlightItem("missing");
		assertEquals(Arrays.asList("none", "love", "rain"), names());
	}
}

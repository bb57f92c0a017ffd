/*
 * Robolectric tests for VideoInJoinerAdapter. Durations are faked per path on the shadow metadata
 * retriever, and the tests check the duration labels, click selection and highlighting by id.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmosoft.videomaker.R;
import com.mmosoft.videomaker.application.VideoMakerApplication;

import app.models.VideoForJoinDataModel;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoInJoinerAdapterTest {

	private final VideoForJoinDataModel first = new VideoForJoinDataModel(7, "/videos/a.mp4");
	private final VideoForJoinDataModel second = new VideoForJoinDataModel(9, "/videos/b.mp4");

	private VideoInJoinerAdapter adapter() {
		VideoInJoinerAdapter adapter = new VideoInJoinerAdapter();
		adapter.getMItemList().addAll(Arrays.asList(first, second));
		return adapter;
	}

	private String label(RecyclerView list, int position) {
		return ((TextView) Rows.view(list, position, R.id.durationLabel)).getText().toString();
	}

	@Test
	public void rowsShowDurationAndAClickMovesTheSelection() {
		// The Robolectric application is the app class, so code that uses
		// VideoMakerApplication.Companion.getInstance gets a live instance.
		assertSame(RuntimeEnvironment.getApplication(), VideoMakerApplication.Companion.getInstance());
		// The shadow returns these duration strings for the given paths instead of reading a file.
		ShadowMediaMetadataRetriever.addMetadata("/videos/a.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "90500");
		ShadowMediaMetadataRetriever.addMetadata("/videos/b.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "5400");
		VideoInJoinerAdapter adapter = adapter();
		List<VideoForJoinDataModel> clicked = new ArrayList<>();
		adapter.setItemClick(video -> {
			clicked.add(video);
			return Unit.INSTANCE;
		});
		RecyclerView list = Rows.show(adapter);
		// 90500 ms shows as 01:31 and 5400 ms as 00:05, so the seconds are rounded to the nearest
		// whole second before formatting: 90.5 rounds up to 91 and 5.4 down to 5.
		assertEquals(Arrays.asList("01:31", "00:05"), Arrays.asList(label(list, 0), label(list, 1)));
		Rows.row(list, 1).performClick();
		// Row 1 is clicked and then row 0, with a relayout between; only row 0 should keep the
		// stroke.
		Rows.row(Rows.layout(list), 0).performClick();
		Rows.layout(list);
		assertEquals(Arrays.asList(second, first), clicked);
		assertEquals(Arrays.asList(true, false), Rows.shown(list, R.id.strokeBg));
	}

	@Test
	public void highlightItemSelectsByIdAndTheNextClickClearsIt() {
		VideoInJoinerAdapter adapter = adapter();
		// The ids 9 and 7 pick second and then first, and each call clears the earlier selection.
		adapter.highlightItem(9);
		assertEquals(Arrays.asList(false, true), Arrays.asList(first.isSelected(), second.isSelected()));
		adapter.highlightItem(7);
		assertEquals(Arrays.asList(true, false), Arrays.asList(first.isSelected(), second.isSelected()));
		RecyclerView list = Rows.show(adapter);
		// A click on row 1 moves the selection from the highlighted first video to the second.
		Rows.row(list, 1).performClick();
		assertEquals(Arrays.asList(false, true), Rows.shown(Rows.layout(list), R.id.strokeBg));
	}
}

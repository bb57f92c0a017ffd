/*
 * Robolectric tests for MediaPickedAdapter. Items go straight into its list before the list is
 * shown, and the delete callback records each reported position in deleted, so the tests can check
 * thumbnails, delete positions, reordering, drag start and the pruning of missing files.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mmosoft.videomaker.R;

import app.models.MediaPickedDataModel;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPickedAdapterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final List<Integer> deleted = new ArrayList<>();
	private final MediaPickedAdapter adapter = new MediaPickedAdapter(position -> {
		deleted.add(position);
		return Unit.INSTANCE;
	});

	private void add(String... paths) {
		for (String path : paths) {
			adapter.getMItemList().add(new MediaPickedDataModel(path));
		}
	}

	private List<String> paths() {
		List<String> paths = new ArrayList<>();
		for (MediaPickedDataModel model : adapter.getMItemList()) {
			paths.add(model.getPath());
		}
		return paths;
	}

	@Test
	public void thumbnailShowsAndDeleteReportsItsRow() throws Exception {
		File image = new File(tmp.getRoot(), "a.png");
		// A real image file is copied in so the first thumbnail can decode. "b.png" does not exist
		// and only needs a row.
		Files.copy(Paths.get("src/main/res/drawable/ic_none.png"), image.toPath());
		add(image.getPath(), "b.png");
		RecyclerView list = Rows.show(adapter);
		ImageView thumb = Rows.view(list, 0, R.id.mediaThumb);
		Rows.await(() -> thumb.getDrawable() != null);
		// The delete icon on row 1 reports 1.
		Rows.view(list, 1, R.id.iconDelete).performClick();
		// onMove(0, 1) swaps a and b. After the relayout, the row at position 1 now holds a and
		// still reports 1, which shows the callback gets the current position.
		adapter.onMove(0, 1);
		Rows.view(Rows.layout(list), 1, R.id.iconDelete).performClick();
		assertEquals(Arrays.asList(1, 1), deleted);
	}

	@Test
	public void longPressStartsDragThroughRegisteredHelper() {
		add("a", "b");
		RecyclerView list = Rows.show(adapter);
		// A long press before any helper is registered is still consumed and starts no drag, so
		// states stays empty until the helper is attached.
		assertTrue(Rows.row(list, 0).performLongClick());
		List<Integer> states = new ArrayList<>();
		// The helper allows vertical drags only and records every selection change, so the
		// assertion below checks that exactly one drag started.
		ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
			@Override
			public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
				adapter.onMove(from.getAdapterPosition(), to.getAdapterPosition());
				return true;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
			}

			@Override
			public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
				states.add(actionState);
			}
		});
		helper.attachToRecyclerView(list);
		// The helper is attached to the list first and then handed to the adapter, which starts
		// its drag on a long press.
		adapter.registerItemTouch(helper);
		assertTrue(Rows.row(list, 1).performLongClick());
		assertEquals(Arrays.asList(ItemTouchHelper.ACTION_STATE_DRAG), states);
	}

	@Test
	public void onMoveShiftsTheItemsBetweenBothWaysAndKeepsInPlace() {
		add("a", "b", "c", "d", "e");
		// Moving b from 1 to 4 shifts c, d and e up one place: a,b,c,d,e becomes a,c,d,e,b.
		adapter.onMove(1, 4);
		assertEquals(Arrays.asList("a", "c", "d", "e", "b"), paths());
		// Moving b from 4 to 0 shifts the others down one place, giving b,a,c,d,e.
		adapter.onMove(4, 0);
		assertEquals(Arrays.asList("b", "a", "c", "d", "e"), paths());
		adapter.onMove(2, 2);
		assertEquals(Arrays.asList("b", "a", "c", "d", "e"), paths());
	}

	@Test
	public void checkFileKeepsExistingFilesInOrder() throws Exception {
		String a = tmp.newFile("a").getPath(), c = tmp.newFile("c").getPath();
		// The file b is never created, so checkFile should drop it and keep a and c in their
		// order.
		add(a, new File(tmp.getRoot(), "b").getPath(), c);
		RecyclerView list = Rows.show(adapter);
		adapter.checkFile();
		assertEquals(Arrays.asList(a, c), paths());
		// Two child views after relayout show that the RecyclerView was told about the removal,
		// not just the list.
		assertEquals(2, Rows.layout(list).getChildCount());
	}
}

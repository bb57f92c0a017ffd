/*
 * Robolectric tests for RecordListAdapter over three records with gaps between their ranges. They
 * cover row labels, click selection, selection and deletion by path, and the lookup of the record
 * that covers a time.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmosoft.videomaker.R;

import app.models.RecordedDataModel;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordListAdapterTest {

	private final RecordListAdapter adapter = new RecordListAdapter();
	/**
	 * The ranges are 0–1000, 2000–3000 and 4000–5000 ms, so 1500 and 5001 fall outside every
	 * record.
	 */
	private final RecordedDataModel first = new RecordedDataModel("r0", 0, 1000);
	private final RecordedDataModel second = new RecordedDataModel("r1", 2000, 3000);
	private final RecordedDataModel third = new RecordedDataModel("r2", 4000, 5000);

	{
		adapter.getMItemList().addAll(Arrays.asList(first, second, third));
	}

	private List<Boolean> selected() {
		List<Boolean> selected = new ArrayList<>();
		for (RecordedDataModel record : adapter.getMItemList()) {
			selected.add(record.isSelected());
		}
		return selected;
	}

	@Test
	public void rowsAreNumberedAndAClickSelectsOnlyThatRecord() {
		List<RecordedDataModel> picked = new ArrayList<>();
		adapter.setOnSelect(record -> {
			picked.add(record);
			return Unit.INSTANCE;
		});
		RecyclerView list = Rows.show(adapter);
		// The row at position 1 shows "Record_1", so the labels use the zero-based position.
		assertEquals("Record_1", ((TextView) Rows.view(list, 1, R.id.recordName)).getText().toString());
		Rows.row(list, 0).performClick();
		// The list is laid out between clicks so the rows rebind. Only the last clicked row should
		// show grayBg afterwards.
		Rows.row(Rows.layout(list), 1).performClick();
		Rows.layout(list);
		assertEquals(Arrays.asList(first, second), picked);
		assertEquals(Arrays.asList(false, true, false), Rows.shown(list, R.id.grayBg));
	}

	@Test
	public void selectClearAndDeleteByPath() {
		adapter.selectRecord("r0");
		adapter.selectRecord("r2");
		// An unknown path leaves the current selection alone, so r2 stays selected, while
		// selecting r2 did clear r0.
		adapter.selectRecord("missing");
		assertEquals(Arrays.asList(false, false, true), selected());
		adapter.setOffAll();
		assertEquals(Arrays.asList(false, false, false), selected());
		adapter.selectRecord("r0");
		// Deleting r1 removes only that record but also clears the selection made on r0.
		adapter.deleteRecord("r1");
		assertEquals(Arrays.asList(first, third), adapter.getMItemList());
		assertEquals(Arrays.asList(false, false), selected());
	}

	@Test
	public void checkRecordExistFindsTheRecordCoveringATimeWithBothEndsIncluded() {
		// 1000 is the end of the first record and 2000 the start of the second, so both ends
		// count; 1500 falls in a gap.
		assertSame(first, adapter.checkRecordExist(1000));
		assertSame(second, adapter.checkRecordExist(2000));
		assertNull(adapter.checkRecordExist(1500));
		assertNull(adapter.checkRecordExist(5001));
	}
}

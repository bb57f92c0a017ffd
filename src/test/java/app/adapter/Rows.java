/*
 * Test helpers that show an adapter in a real RecyclerView inside a Robolectric activity and read
 * its rows. show builds and lays out the list, layout is called again after clicks or data changes
 * so rows rebind, and the lookups find views by adapter position in the laid-out rows.
 */
package app.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: an adapter's rows as a screen shows them, in a laid-out RecyclerView of an activity. */
final class Rows {

	static RecyclerView show(RecyclerView.Adapter<?> adapter) {
		// setup takes the activity through its lifecycle so it can host a content view.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(adapter);
		activity.setContentView(list);
		return layout(list);
	}

	/** Lays the list out again, so rows rebind after a notify. */
	static RecyclerView layout(RecyclerView list) {
		// Idling the main looper first runs any posted work, such as adapter updates, before the
		// new pass.
		shadowOf(getMainLooper()).idle();
		// An exact 1080 by 1920 pixel measure and layout makes RecyclerView create and bind the
		// rows that fit in that area.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return list;
	}

	static View row(RecyclerView list, int position) {
		// findViewHolderForAdapterPosition returns null for a position that is not laid out, so
		// the row must fit in the 1920 pixel height.
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	static <V extends View> V view(RecyclerView list, int position, int id) {
		return row(list, position).findViewById(id);
	}

	static boolean shown(RecyclerView list, int position, int id) {
		return view(list, position, id).getVisibility() == View.VISIBLE;
	}

	/** Whether the view is shown, row by row. */
	static List<Boolean> shown(RecyclerView list, int id) {
		List<Boolean> shown = new ArrayList<>();
		// Every item is read, so all rows of the adapter must be laid out.
		for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
			shown.add(shown(list, position, id));
		}
		return shown;
	}

	/** Waits for work on Glide's threads to reach the main thread. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// This tries at most 200 times with 50 ms sleeps, about 10 seconds, running main-thread
		// work after each sleep and stopping as soon as done holds.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		// The condition is checked once more so a timeout fails the test.
		assertTrue(done.getAsBoolean());
	}
}

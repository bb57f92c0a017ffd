/*
 * Lists recorded clips and keeps at most one of them selected. Tapping a row, or calling
 * selectRecord with a path, first clears every selection flag and then marks one record, which
 * shows a gray background. Only a tap reports the chosen record through onSelect. Records are
 * found by path for selecting and deleting, and by a time in milliseconds through containsTime.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.mmosoft.videomaker.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.models.RecordedDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;

public final class RecordListAdapter extends BaseAdapter<RecordedDataModel> {

	/**
	 * When null, taps still change the selection but nobody is told.
	 */
	@Nullable
	public Function1<? super RecordedDataModel, Unit> onSelect;

	public RecordListAdapter() {
	}

	/**
	 * Linear search returning the first record whose path equals the given one, compared
	 * null-safely, or null if none matches.
	 */
	private final RecordedDataModel getItemByPath(String path) {
		Iterator iterator = getMItemList().iterator();

		RecordedDataModel it;
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			it = (RecordedDataModel)iterator.next();
		} while(!Intrinsics.areEqual(it.getPath(), path));

		return it;
	}

	public final void setOnSelect(@Nullable Function1<? super RecordedDataModel, Unit> onSelect) {
		this.onSelect = onSelect;
	}

	@Nullable
	public final RecordedDataModel checkRecordExist(int timeMs) {
		Iterator iterator = getItemList().iterator();

		RecordedDataModel it;
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			it = (RecordedDataModel)iterator.next();
		} while(!it.containsTime(timeMs));

		return it;
	}

	@Nullable
	public final Function1<RecordedDataModel, Unit> getOnSelect() {
		return (Function1<RecordedDataModel, Unit>) this.onSelect;
	}

	public final void setOffAll() {
		Iterator iterator = this.getMItemList().iterator();

		while(iterator.hasNext()) {
			((RecordedDataModel)iterator.next()).setSelected(false);
		}

		this.notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NotNull BaseViewHolder holder, final int position) {
		View view = holder.itemView;
		final RecordedDataModel record = this.getMItemList().get(position);
		if (record.isSelected()) {
			View grayBg = view.findViewById(R.id.grayBg);
			grayBg.setVisibility(View.VISIBLE);
		} else {
			View grayBg = view.findViewById(R.id.grayBg);
			grayBg.setVisibility(View.GONE);
		}

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View clickedView) {
				// The record is marked before the callback runs, so the callback already sees it
				// as the only selected record.
				setOffAll();
				record.setSelected(true);

				Function1<RecordedDataModel, Unit> callback = getOnSelect();
				if (callback != null) {
					callback.invoke(record);
				}

				notifyDataSetChanged();
			}
		});
		TextView recordName = (AppCompatTextView)view.findViewById(R.id.recordName);

		// The label comes from the position, so after a deletion the rows renumber: removing
		// Record_0 makes the former Record_1 show Record_0.
		recordName.setText("Record_" + position);
	}

	/**
	 * An unknown path is ignored and the current selection stays.
	 */
	public final void selectRecord(@NotNull String path) {
		RecordedDataModel it = this.getItemByPath(path);
		if (it != null) {
			this.setOffAll();
			it.setSelected(true);
			this.notifyDataSetChanged();
		}
	}

	/**
	 * After the removal every selection is cleared, so no record stays highlighted.
	 */
	public final void deleteRecord(@NotNull String path) {
		RecordedDataModel it = this.getItemByPath(path);
		if (it != null) {
			getMItemList().remove(it);
			this.setOffAll();
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int doGetViewType(int position) {
		// The layout id serves as the view type for every row.
		return R.layout.item_recorded;
	}
}

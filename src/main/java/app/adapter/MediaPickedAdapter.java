/*
 * Shows picked media files as thumbnails and lets the user delete or reorder them. A delete tap
 * passes the row's current position to the onDeleteClick callback, and the callback must remove
 * the item itself. A long press starts a drag through an ItemTouchHelper, which must be registered
 * first. onMove reorders the list held by BaseAdapter to follow the drag. checkFile prunes that
 * same list whenever the caller wants to drop files that have gone from disk.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmosoft.videomaker.R;
import com.mmosoft.videomaker.custom_view.RippleImageView;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.models.MediaPickedDataModel;
import app.utils.ScreenUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MediaPickedAdapter extends BaseAdapter<MediaPickedDataModel> {

	/**
	 * Receives an adapter position; this adapter never removes the item itself.
	 */
	public final Function1<Integer, Unit> onDeleteClick;
	/**
	 * Stays null until registerItemTouch or setItemTouchHelper is called, and while it is null a
	 * long press starts no drag.
	 */
	public ItemTouchHelper itemTouchHelper;

	public MediaPickedAdapter(@NotNull Function1<? super Integer, Unit> onClickDelete) {
		onDeleteClick = (Function1<Integer, Unit>) onClickDelete;
	}

	// Keeps only the items whose file still exists on disk
	public final void checkFile() {
		// Survivors are collected separately so the list is not changed while it is iterated. The
		// same list instance is then refilled, so [a, b (missing), c] becomes [a, c].
		List list = new ArrayList();
		Iterator iterator = getMItemList().iterator();

		while(iterator.hasNext()) {
			MediaPickedDataModel model = (MediaPickedDataModel)iterator.next();
			if ((new File(model.getPath())).exists()) {
				list.add(model);
			}
		}

		getMItemList().clear();
		getMItemList().addAll(list);
		notifyDataSetChanged();
	}

	@Nullable
	public final ItemTouchHelper getItemTouchHelper() {
		return this.itemTouchHelper;
	}

	public final void setItemTouchHelper(@Nullable ItemTouchHelper itemTouchHelper) {
		this.itemTouchHelper = itemTouchHelper;
	}

	@Override
	public void onBindViewHolder(@NotNull final BaseViewHolder holder, final int position) {
		View view = holder.itemView;
		MediaPickedDataModel dataModel = this.getMItemList().get(position);
		// The thumbnail is decoded at a quarter of the screen width, so a 1080 px wide screen
		// gives an override of 270 px (integer division).
		Glide.with(view.getContext()).load(dataModel.getPath()).apply((new RequestOptions()).override(ScreenUtil.INSTANCE.getScreenWidth(view.getContext()) / 4)).into((AppCompatImageView)view.findViewById(R.id.mediaThumb));
		// Wraps the delete as a no-argument function, which is the form setInstanceClick accepts.
		final class DeleteClick extends Lambda implements Function0 {

			@Override
			public Object invoke() {
				this.invokeDelete();
				return Unit.INSTANCE;
			}

			public final void invokeDelete() {
				// Reports the row's current position, as a moved row is not rebound. A row that is
				// already being removed reports nothing.
				final int current = holder.getBindingAdapterPosition();
				if (current != RecyclerView.NO_POSITION) {
					onDeleteClick.invoke(current);
				}
			}

			DeleteClick() {
				super(0);
			}
		}

		((RippleImageView)view.findViewById(R.id.iconDelete)).setInstanceClick(new DeleteClick());
		// Returning true consumes the long press even when no helper is registered.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public final boolean onLongClick(View view) {
				final ItemTouchHelper it = MediaPickedAdapter.this.getItemTouchHelper();
				if (it != null) {
					it.startDrag(holder);
				}
				return true;
			}
		});
	}

	// Moves the item one step at a time so the items in between keep their order
	public final void onMove(int fromPosition, int toPosition) {
		int i;
		// Moving from 1 to 3 swaps (1,2) then (2,3), so the item lands at 3 and the former items 2
		// and 3 shift up to 1 and 2.
		if (fromPosition < toPosition) {
			for(i = fromPosition; i < toPosition; ++i) {
				Collections.swap(this.getMItemList(), i, i + 1);
			}
		} else if (fromPosition >= toPosition + 1) {
			i = fromPosition;

			while(true) {
				Collections.swap(this.getMItemList(), i, i - 1);
				if (i == toPosition + 1) {
					break;
				}
				--i;
			}
		}
		// Reports a single move so RecyclerView can animate it instead of rebinding every row.
		notifyItemMoved(fromPosition, toPosition);
	}

	/**
	 * Does the same as setItemTouchHelper but takes a non-null helper.
	 */
	public final void registerItemTouch(@NotNull ItemTouchHelper itemTouchHelper) {
		this.itemTouchHelper = itemTouchHelper;
	}

	@Override
	public int doGetViewType(int position) {
		return R.layout.item_image_picked;
	}

	public interface OnItemMoveListener {
		void onMove(int fromPosition, int toPosition);
	}
}

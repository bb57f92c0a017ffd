/*
 * Base for list adapters whose rows are plain BaseViewHolder instances: a subclass maps each
 * position to a layout id through doGetViewType, and onCreateViewHolder inflates that layout.
 * Items live in one list owned by the adapter.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Holds the items of a list. The view type of a position is the id of the layout that its row
 * inflates.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

	/**
	 * Both getters return this same list, and editing it does not notify the RecyclerView, so
	 * items are added before the list is shown or the caller notifies.
	 */
	private final ArrayList<T> mItemList = new ArrayList<>();

	@NotNull
	public final ArrayList<T> getMItemList() {
		return mItemList;
	}

	@NotNull
	public final ArrayList<T> getItemList() {
		return mItemList;
	}

	public abstract int doGetViewType(int position);

	@Override
	public int getItemViewType(int position) {
		return doGetViewType(position);
	}

	@Override
	public int getItemCount() {
		return mItemList.size();
	}

	@NotNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		// The viewType is used directly as a layout resource id; attachToRoot is false because
		// RecyclerView attaches each row itself.
		return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
	}
}

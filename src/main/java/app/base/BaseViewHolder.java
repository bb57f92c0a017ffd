/*
 * A RecyclerView holder with no extra state; rows look up their own child views.
 */
package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class BaseViewHolder extends RecyclerView.ViewHolder {

	public BaseViewHolder(@NotNull View itemView) {
		super(itemView);
	}
}

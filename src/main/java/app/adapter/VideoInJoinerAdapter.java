/*
 * Shows videos queued for joining as thumbnails, each with its duration and a stroke on the
 * selected one. Selection lives in each item's selected flag, and mCurrentPosition holds the index
 * to clear on the next change. highlightItem sets the selection from an id, and a row click moves
 * it to the clicked row. Both paths then rebind every row, and a click also passes the item to
 * itemClick if one is set.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmosoft.videomaker.R;
import com.mmosoft.videomaker.application.VideoMakerApplication;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.models.VideoForJoinDataModel;
import app.utils.ScreenUtil;
import app.utils.media.MediaUtil;
import app.utils.time.TimeUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoInJoinerAdapter extends BaseAdapter<VideoForJoinDataModel> {

    /**
     * Pixel size requested from Glide for every thumbnail, fixed when the adapter is constructed.
     */
    public final float imageSize;

    /**
     * -1 means no row is selected yet, so there is no earlier selection to clear.
     */
    public int mCurrentPosition;

    @Nullable
    public final Function1<VideoForJoinDataModel, Unit> getItemClick() {
        return (Function1<VideoForJoinDataModel, Unit>) this.itemClick;
    }

    public final void setItemClick(@Nullable Function1<? super VideoForJoinDataModel, Unit> function) {
        this.itemClick = function;
    }

    @Nullable
    public Function1<? super VideoForJoinDataModel, Unit> itemClick;

    public VideoInJoinerAdapter() {
        // thumbnail size: 76 scaled by the screen density
        this.imageSize = ScreenUtil.INSTANCE.getDensity(VideoMakerApplication.Companion.getInstance()) * 76;
        this.mCurrentPosition = -1;
    }

    /**
     * Marks every item with a matching id as selected, and makes mCurrentPosition its position so
     * that the next click clears it.
     */
    public final void highlightItem(int id) {
        // Reset first so that, if no id matches, no stale index remains.
        this.mCurrentPosition = -1;
        int index = 0;
        for ( VideoForJoinDataModel videoItem : this.getMItemList() ) {
            videoItem.setSelected(videoItem.getId() == id);
            if (videoItem.isSelected()) {
                // When several items share the id, the last matching index is the one kept.
                this.mCurrentPosition = index;
            }
            index++;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder viewHolder, int position) {
        final VideoForJoinDataModel videoItem = this.getMItemList().get(position);
        View view = viewHolder.itemView;
        // Passing a single size to override sets both the width and the height to it.
        Glide.with(view.getContext()).load(videoItem.getPath()).apply((new RequestOptions()).override((int) this.imageSize)).into((AppCompatImageView) view.findViewById(R.id.mediaThumb));
        final TextView durationLabel = (AppCompatTextView) view.findViewById(R.id.durationLabel);
        // The duration is read from the file on every bind, turned into seconds and rounded: 2600
        // ms gives 2.6, which rounds to 3 seconds.
        durationLabel.setText(TimeUtil.formatSeconds(MathKt.roundToInt((float) MediaUtil.getDurationMillis(videoItem.getPath()) / 1000)));
        // Both branches set visibility because reused rows may still show the stroke from another
        // item.
        if (videoItem.isSelected()) {
            final View strokeBg = view.findViewById(R.id.strokeBg);
            strokeBg.setVisibility(View.VISIBLE);
        } else {
            final View strokeBg = view.findViewById(R.id.strokeBg);
            strokeBg.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // move the selection from the previously clicked item to this one
                if (mCurrentPosition >= 0) {
                    getMItemList().get(mCurrentPosition).setSelected(false);
                }
                // position is the value captured at bind time; each rebind installs a new listener
                // carrying the current one.
                mCurrentPosition = position;
                getMItemList().get(mCurrentPosition).setSelected(true);
                // Redraws every row so that the cleared stroke and the new stroke both appear.
                notifyDataSetChanged();
                final Function1<VideoForJoinDataModel, Unit> listener = getItemClick();
                if (listener != null) {
                    listener.invoke(videoItem);
                }
            }
        });
    }

    @Override
    public int doGetViewType(int position) {
        return R.layout.item_video_in_joiner;
    }

}

package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mmosoft.videomaker.R;
import com.mmosoft.videomaker.application.VideoMakerApplication;

import a.c.a.b_2;
import a.c.a.u.h;
import app.video.maker.AppResources;
import app.video.maker.base.BaseAdapter;
import app.video.maker.base.BaseViewHolder;
import app.video.maker.models.VideoForJoinDataModel;
import app.video.maker.utils.ScreenUtil;
import app.video.maker.utils.media.MediaUtil;
import app.video.maker.utils.time.TimeUtil;

import d.q2.s.l;
import d.q2.t.i0;
import d.y1;

import g.c.a.d_2;
import g.c.a.e_2;

/**
 * Lists videos to join with a thumbnail, a duration label and a selection stroke.
 */
public final class VideoInJoinerAdapter extends BaseAdapter<VideoForJoinDataModel> {

    /**
     * Computed once at construction. At density 2.0 this is 152 pixels.
     */
    public final float imageSize;

    /**
     * -1 means no row has been clicked yet, so there is no earlier selection to clear.
     */
    public int mCurrentPosition;

    @e_2
    public final l<VideoForJoinDataModel, y1> getItemClick() {
        return (l<VideoForJoinDataModel, y1>) this.itemClick;
    }

    public final void setItemClick(@e_2 l<? super VideoForJoinDataModel, y1> function) {
        this.itemClick = function;
    }

    @e_2
    public l<? super VideoForJoinDataModel, y1> itemClick;

    public VideoInJoinerAdapter() {
        // thumbnail size: 76 scaled by the screen density
        this.imageSize = ScreenUtil.Companion.getDensity(VideoMakerApplication.Companion.getInstance()) * 76;
        this.mCurrentPosition = -1;
    }

    /**
     * Marks every item with a matching id as selected. It does not change mCurrentPosition.
     */
    public final void highlightItem(int id) {
        for ( VideoForJoinDataModel videoItem : this.getMItemList() ) {
            videoItem.setSelected(videoItem.getId() == id ? true : false);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@d_2 BaseViewHolder viewHolder, int position) {
        i0.f(viewHolder, "holder");
        Object object = this.getMItemList().get(position);
        i0.a(object, "mItemList[position]");
        final VideoForJoinDataModel videoItem = (VideoForJoinDataModel) object;
        View view = viewHolder.itemView;
        i0.a(view, "holder.itemView");
        // The thumbnail size is passed as imageSize truncated to an int.
        b_2.e(view.getContext()).b(videoItem.getPath()).a((new h()).d((int) this.imageSize)).a((AppCompatImageView) view.findViewById(AppResources.IdRes.mediaThumb));
        final TextView durationLabel = (AppCompatTextView) view.findViewById(AppResources.IdRes.durationLabel);
        i0.a(durationLabel, "view.durationLabel");
        // The duration is read from the file on every bind. 90500 ms becomes 90.5 seconds before
        // it is formatted.
        durationLabel.setText(TimeUtil.formatSeconds(d.r2.d_2.y((float) MediaUtil.getDurationMillis(videoItem.getPath()) / 1000)));
        // Both branches set visibility because recycled views keep the previous item's stroke.
        if (videoItem.isSelected()) {
            final View strokeBg = view.findViewById(AppResources.IdRes.strokeBg);
            i0.a(strokeBg, "view.strokeBg");
            strokeBg.setVisibility(0);
        } else {
            final View strokeBg = view.findViewById(AppResources.IdRes.strokeBg);
            i0.a(strokeBg, "view.strokeBg");
            strokeBg.setVisibility(8);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // move the selection from the previously clicked item to this one
                if (mCurrentPosition >= 0) {
                    getMItemList().get(mCurrentPosition).setSelected(false);
                }
                // Uses the position captured when this row was bound, not one looked up at click
                // time.
                mCurrentPosition = position;
                getMItemList().get(mCurrentPosition).setSelected(true);
                // Redraws both the deselected row and the newly selected row before the listener
                // runs.
                notifyDataSetChanged();
                final l<VideoForJoinDataModel, y1> listener = getItemClick();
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

/*
 * Shows the slideshow themes that ThemeManager provides, each with its name and icon, and lets one
 * be chosen. The list is filled once in the constructor. A tap passes the theme's ThemeData to the
 * callback and then highlights by theme path, so callers can also set the highlight from a path
 * alone. A selected row gets a stroke and an orange title background, and the others get a
 * translucent black one.
 */
package app.adapter;

import android.content.res.Resources;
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
import app.models.ThemeDataModel;
import app.slideshowtheme.ThemeManager;
import app.slideshowtheme.data.ThemeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class SlideThemeListAdapter extends BaseAdapter<ThemeDataModel> {

    /**
     * Called with the tapped theme's data before the highlight is updated.
     */
    @NotNull
    public final Function1<ThemeData, Unit> callback;


    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, final int position) {
        View view = holder.itemView;
        final ThemeDataModel model = this.getMItemList().get(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                getCallback().invoke(model.getThemeData());
                // Matching is by path, so every theme with that path becomes selected.
                highlightItem(model.getThemeData().getPath());
            }
        });
        TextView themeNameLabel = (AppCompatTextView)view.findViewById(R.id.themeNameLabel);
        themeNameLabel.setText(model.getName());
        // A theme named "none" uses the bundled drawable and loads no icon through Glide.
        if (Intrinsics.areEqual(model.getName(), "none")) {
            ((AppCompatImageView)view.findViewById(R.id.themeIcon)).setImageResource(R.drawable.ic_none);
        } else {
            // The icon is requested at a 200 px override.
            Glide.with(view.getContext()).load(model.getIcon()).apply((new RequestOptions()).override(200)).into((AppCompatImageView)view.findViewById(R.id.themeIcon));
        }

        // Both branches set the visibility and the color because a recycled view keeps the state
        // of the row it last showed.
        if (model.isSelected()) {
            View strokeBg = view.findViewById(R.id.strokeBg);
            strokeBg.setVisibility(View.VISIBLE);
            View titleBackground = view.findViewById(R.id.blackBgOfTitleView);
            Resources resources = VideoMakerApplication.Companion.getInstance().getResources();
            titleBackground.setBackgroundColor(resources.getColor(R.color.orangeA02));
        } else {
            View strokeBg = view.findViewById(R.id.strokeBg);
            strokeBg.setVisibility(View.GONE);
            view.findViewById(R.id.blackBgOfTitleView).setBackgroundColor(VideoMakerApplication.Companion.getInstance().getResources().getColor(R.color.blackAlpha45));
        }
    }


    /**
     * Every item is checked again, so the earlier selection is cleared. A path that matches no
     * item leaves nothing selected.
     */
    public final void highlightItem(@NotNull String path) {
        Iterator iterator = this.getMItemList().iterator();
        while (iterator.hasNext()) {
            ThemeDataModel model = (ThemeDataModel)iterator.next();
            model.setSelected(Intrinsics.areEqual(model.getThemeData().getPath(), path));

        }

        notifyDataSetChanged();
    }


    public SlideThemeListAdapter(@NotNull Function1<? super ThemeData, Unit> callback) {
        super();
        this.callback = (Function1<ThemeData, Unit>) callback;
        // Filling the list here makes the themes available as soon as the adapter exists.
        this.getAllThemeOnDevice();
    }

    /**
     * Appends one model per theme in ThemeManager's order without clearing the list first.
     */
    private void getAllThemeOnDevice() {
        for (ThemeData themeData : ThemeManager.INSTANCE.getThemes()) {
            ArrayList<ThemeDataModel> list = this.getMItemList();
            list.add(new ThemeDataModel(themeData));
        }
        notifyDataSetChanged();
    }

    @NotNull
    public final Function1<ThemeData, Unit> getCallback() {
        return this.callback;
    }


    @Override
    public int doGetViewType(int position) {
        // The layout id serves as the view type for every row.
        return R.layout.item_slide_theme;
    }


}

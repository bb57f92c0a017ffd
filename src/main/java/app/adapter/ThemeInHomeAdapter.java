/*
 * Binds theme entries into home-screen rows, giving each row a name, an icon and overlays for
 * download state and selection. Each bind reads three things: the item's link, where "none" marks
 * the no-theme entry; whether the theme's .mp4 exists in the theme folder; and the adapter-wide
 * rewardIsLoaded flag. mCurrentThemeFileName decides which row shows the selection stroke, and
 * changeCurrentThemeName updates it and rebinds all rows. A click passes the bound item to
 * onItemClick, and does nothing if no callback is set.
 */
package app.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.mmosoft.videomaker.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.data.ThemeLinkData;
import app.utils.file.FileUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

public final class ThemeInHomeAdapter extends BaseAdapter<ThemeLinkData> {

    /**
     * Read only during binding; when false, any theme that is not yet downloaded is covered by the
     * bgAlpha overlay.
     */
    public boolean rewardIsLoaded;

    /**
     * Compared with each item's file name to place the selection stroke, so the starting value
     * marks a row only if some item has exactly that file name.
     */
    public String mCurrentThemeFileName = "None";

    @Nullable
    public final Function1<ThemeLinkData, Unit> getOnItemClick() {
        // The cast narrows the stored wildcard type so callers can invoke the callback with a
        // ThemeLinkData.
        return (Function1<ThemeLinkData, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(@Nullable Function1<? super ThemeLinkData, Unit> function) {
        this.onItemClick = function;
    }

    @Nullable
    public Function1<? super ThemeLinkData, Unit> onItemClick;

    public final boolean getRewardIsLoaded() {
        return this.rewardIsLoaded;
    }

    public final void setRewardIsLoaded(boolean rewardIsLoaded) {
        // Does not trigger a rebind, so rows already on screen keep their overlay until they are
        // bound again or the data set is refreshed.
        this.rewardIsLoaded = rewardIsLoaded;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder viewHolder, int position) {
        final View view = viewHolder.itemView;
        final ThemeLinkData theme = this.getMItemList().get(position);
        final TextView themeName = (AppCompatTextView) view.findViewById(R.id.themeName);
        themeName.setText(theme.getName());
        final StringBuilder stringBuilder = (new StringBuilder()).append("file:///android_asset/theme-icon/");
        stringBuilder.append(theme.getFileName());
        stringBuilder.append(".jpg");
        final String iconUrl = stringBuilder.toString();
        if (Intrinsics.areEqual(theme.getLink(), "none")) {
            // The "none" entry shows the bundled drawable instead of an asset icon and is never
            // dimmed and never offers a download.
            final ImageView imageView = (AppCompatImageView) view.findViewById(R.id.themeIcon);
            imageView.setImageResource(R.drawable.ic_none);
            final ImageView iconDownload = (AppCompatImageView) view.findViewById(R.id.iconDownload);
            iconDownload.setVisibility(View.GONE);
            final View bgAlpha = view.findViewById(R.id.bgAlpha);
            bgAlpha.setVisibility(View.GONE);
        } else {
            Glide.with(view.getContext()).load(Uri.parse(iconUrl)).into((AppCompatImageView) view.findViewById(R.id.themeIcon));
            // a theme counts as downloaded once its video exists in the theme folder
            final File themeFile = new File(FileUtil.getThemeFolderPath() + '/' + theme.getFileName() + ".mp4");
            if (themeFile.exists()) {
                final ImageView iconDownload = (AppCompatImageView) view.findViewById(R.id.iconDownload);
                iconDownload.setVisibility(View.GONE);
                final View bgAlpha = view.findViewById(R.id.bgAlpha);
                bgAlpha.setVisibility(View.GONE);
            } else {
                // Not downloaded: the download icon is shown, and the dimming overlay is removed
                // only once a reward is loaded.
                final ImageView iconDownload = (AppCompatImageView) view.findViewById(R.id.iconDownload);
                iconDownload.setVisibility(View.VISIBLE);
                if (this.rewardIsLoaded) {
                    final View bgAlpha = view.findViewById(R.id.bgAlpha);
                    bgAlpha.setVisibility(View.GONE);
                } else {
                    final View bgAlpha = view.findViewById(R.id.bgAlpha);
                    bgAlpha.setVisibility(View.VISIBLE);
                }
            }
        }

        // Both branches set visibility because a reused row view may still carry the stroke from
        // the item it showed before.
        if (Intrinsics.areEqual(this.mCurrentThemeFileName, theme.getFileName())) {
            final View strokeBg = view.findViewById(R.id.strokeBg);
            strokeBg.setVisibility(View.VISIBLE);
        } else {
            final View strokeBg = view.findViewById(R.id.strokeBg);
            strokeBg.setVisibility(View.GONE);
        }
        // The listener captures this bind's theme, so each rebind replaces it with the row's
        // current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                final Function1<ThemeLinkData, Unit> listener = ThemeInHomeAdapter.this.getOnItemClick();
                if (listener != null) {
                    listener.invoke(theme);
                }
            }
        });
    }

    public final void changeCurrentThemeName(@NotNull String themeFileName) {
        // Throws on null before the field is changed.
        Intrinsics.checkParameterIsNotNull(themeFileName, "themeFileName");
        this.mCurrentThemeFileName = themeFileName;
        // Rebinding every row is what moves the stroke from the old theme's row to the new one.
        this.notifyDataSetChanged();
    }

    @Override
    public int doGetViewType(int position) {
        // Every position uses the same item layout, and its resource id serves as the view type.
        return R.layout.item_theme_in_home;
    }

}

package com.galnera.widget.activity.main;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnera.widget.R;
import com.widget.theme.app.viewdata.ArtistData;
import com.widget.theme.app.viewdata.ThemeData;

@Metadata(
        d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\f\u001a\u00020\u0002H\u0014R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\r"},
        d2 = {"Lcom/galnera/widget/activity/main/ThemeAdapter;", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/widget/theme/app/viewdata/ThemeData;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "glide", "Lcom/bumptech/glide/RequestManager;", "(Lcom/bumptech/glide/RequestManager;)V", "getGlide", "()Lcom/bumptech/glide/RequestManager;", "convert", "", "holder", "item", "app_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class ThemeAdapter extends BaseQuickAdapter<ThemeData, BaseViewHolder> {
    @NotNull
    public final RequestManager glide;

    public ThemeAdapter(@NotNull RequestManager glide) {
        super(R.layout.item_theme_overview, null);
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
    }

    @NotNull
    public final RequestManager getGlide() {
        return this.glide;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ThemeData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ArtistData artistData = item.getArtistData();
        if (artistData != null) {
            String uri = artistData.getArtistPortrait();
            ImageView imageViewArtistAvatar = holder.getViewOrNull(R.id.iv_theme_artist_avatar);
            if (imageViewArtistAvatar != null) {
                this.getGlide().load(uri).circleCrop().into(imageViewArtistAvatar);
            }

            holder.setText(R.id.tv_theme_artist_name, artistData.getArtistName());
        }

        ImageView imageViewThemePreview = holder.getViewOrNull(R.id.iv_theme_preview);
        if (imageViewThemePreview != null) {
            this.getGlide().load(item.getImageUrl()).placeholder(R.color.shimmer_placeholder).into(imageViewThemePreview);
        }

        holder.setText(R.id.tv_theme_name, item.getName());
        holder.setText(R.id.tv_theme_like_num, item.getUseNum());
        if (item.getMark() != null && !Intrinsics.areEqual(item.getMark(), "")) {
            if (Intrinsics.areEqual(item.getMark(), "新")) {
                holder.setVisible(R.id.tv_tag_new, true);
                holder.setVisible(R.id.tv_tag_hot, false);
            } else if (Intrinsics.areEqual(item.getMark(), "热")) {
                holder.setVisible(R.id.tv_tag_new, false);
                holder.setVisible(R.id.tv_tag_hot, true);
            } else {
                holder.setVisible(R.id.tv_tag_new, false);
                holder.setVisible(R.id.tv_tag_hot, false);
            }
        } else {
            holder.setVisible(R.id.tv_tag_new, false);
            holder.setVisible(R.id.tv_tag_hot, false);
        }

        if (item.isFreeTrial() != null && !Intrinsics.areEqual(item.isFreeTrial(), "")) {
            if (Intrinsics.areEqual(item.isFreeTrial(), "1")) {
                holder.setVisible(R.id.tv_tag_limit_free, true);
                holder.setVisible(R.id.iv_theme_vip_flag, false);
            } else if (Intrinsics.areEqual(item.isFreeTrial(), "0")) {
                holder.setVisible(R.id.tv_tag_limit_free, false);
                holder.setVisible(R.id.iv_theme_vip_flag, item.isVip());
            }
        } else {
            holder.setVisible(R.id.tv_tag_limit_free, false);
            holder.setVisible(R.id.iv_theme_vip_flag, item.isVip());
        }

    }
}

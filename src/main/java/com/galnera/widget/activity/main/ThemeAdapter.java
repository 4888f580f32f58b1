package com.galnera.widget.activity.main;

import app.androidx.vl7;
import app.androidx.wp;
import app.androidx.wt8;
import app.androidx.xp;
import app.androidx.xw7;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnera.widget.R;
import com.widget.theme.app.viewdata.ArtistData;
import com.widget.theme.app.viewdata.ThemeData;

@vl7(
        d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\f\u001a\u00020\u0002H\u0014R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\r"},
        d2 = {"Lcom/galnera/widget/activity/main/ThemeAdapter;", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/widget/theme/app/viewdata/ThemeData;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "glide", "Lcom/bumptech/glide/RequestManager;", "(Lcom/bumptech/glide/RequestManager;)V", "getGlide", "()Lcom/bumptech/glide/RequestManager;", "convert", "", "holder", "item", "app_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class ThemeAdapter extends BaseQuickAdapter<ThemeData, BaseViewHolder> {
    @wt8
    public final xp glide;

    public ThemeAdapter(@wt8 xp glide) {
        super(R.layout.item_theme_overview, null);
        xw7.p(glide, "glide");
        this.glide = glide;
    }

    @wt8
    public final xp getGlide() {
        return this.glide;
    }

    @Override
    public void convert(@wt8 BaseViewHolder holder, @wt8 ThemeData item) {
        xw7.p(holder, "holder");
        xw7.p(item, "item");
        ArtistData artistData = item.getArtistData();
        if (artistData != null) {
            String uri = artistData.getArtistPortrait();
            ImageView imageViewArtistAvatar = (ImageView) holder.getViewOrNull(R.id.iv_theme_artist_avatar);
            if (imageViewArtistAvatar != null) {
                ((wp) this.getGlide().q(uri).l()).s1(imageViewArtistAvatar);
            }

            holder.setText(R.id.tv_theme_artist_name, artistData.getArtistName());
        }

        ImageView imageViewThemePreview = (ImageView) holder.getViewOrNull(R.id.iv_theme_preview);
        if (imageViewThemePreview != null) {
            ((wp) this.getGlide().q(item.getImageUrl()).E0(R.color.shimmer_placeholder)).s1(imageViewThemePreview);
        }

        holder.setText(R.id.tv_theme_name, item.getName());
        holder.setText(R.id.tv_theme_like_num, item.getUseNum());
        if (item.getMark() != null && !xw7.g(item.getMark(), "")) {
            if (xw7.g(item.getMark(), "新")) {
                holder.setVisible(R.id.tv_tag_new, true);
                holder.setVisible(R.id.tv_tag_hot, false);
            } else if (xw7.g(item.getMark(), "热")) {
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

        if (item.isFreeTrial() != null && !xw7.g(item.isFreeTrial(), "")) {
            if (xw7.g(item.isFreeTrial(), "1")) {
                holder.setVisible(R.id.tv_tag_limit_free, true);
                holder.setVisible(R.id.iv_theme_vip_flag, false);
            } else if (xw7.g(item.isFreeTrial(), "0")) {
                holder.setVisible(R.id.tv_tag_limit_free, false);
                holder.setVisible(R.id.iv_theme_vip_flag, item.isVip());
            }
        } else {
            holder.setVisible(R.id.tv_tag_limit_free, false);
            holder.setVisible(R.id.iv_theme_vip_flag, item.isVip());
        }

    }
}

/*
 * Binds each PaperImage into an item_big_image page and loads its url with Glide; the type fixed
 * at construction picks the scaling for every page.
 */
package com.galnera.widget.appwidget.paper.history;

import app.androidx.PaperImage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnera.widget.R;
import com.galnera.widget.appwidget.edit.adapter.BaseAdapter;
import com.galnera.widget.appwidget.edit.adapter.ViewHolder;

/**
 * Pages of a paper's images. A single image keeps its proportions; several fill the pager at the
 * same height.
 */
public class BigImageAdapter extends BaseAdapter<PaperImage> {
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTIPLE = 2;

    /**
     * Any value other than TYPE_SINGLE is drawn like TYPE_MULTIPLE.
     */
    public final int type;

    public BigImageAdapter(Context context, int type) {
        super(context, R.layout.item_big_image);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, PaperImage item) {
        ImageView imageView = holder.getView(R.id.iv_big_image);
        // adjustViewBounds with FIT_CENTER lets the view shrink to the image's aspect ratio;
        // CENTER_CROP instead fills the view and crops the overflow.
        imageView.setAdjustViewBounds(type == TYPE_SINGLE);
        imageView.setScaleType(type == TYPE_SINGLE ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        // Loading into a recycled view replaces that view's earlier Glide request.
        Glide.with(imageView).load(item.getUrl()).into(imageView);
    }
}

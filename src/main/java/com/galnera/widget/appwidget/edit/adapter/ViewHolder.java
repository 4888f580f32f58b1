/*
 * Wraps an item view for BaseAdapter and memoizes findViewById per id, so repeated binds of the
 * same holder skip the view-tree search.
 */
package com.galnera.widget.appwidget.edit.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of BaseAdapter; looked-up views are cached by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        View view = views.get(id);
        // A missing id caches null, which reads back as a miss, so that lookup repeats on each
        // call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked: asking for the wrong view type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public ViewHolder setText(@IdRes int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }
}

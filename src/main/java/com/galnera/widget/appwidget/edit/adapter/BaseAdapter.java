/*
 * Binds a list of items of type T to RecyclerView rows and leaves filling each row to subclasses
 * through convert. onCreateViewHolder inflates a row layout, chosen either by the view type from
 * an ItemTypeProvider or from the layout ids given to the constructor. onBindViewHolder calls
 * convert and then wires the optional click and long-click listeners to the row. getItemCount,
 * getItemViewType and onBindViewHolder all read the list in mItems, so that list must not change
 * without a notify call.
 */
package com.galnera.widget.appwidget.edit.adapter;

import app.androidx.ItemTypeProvider;
import app.androidx.OnItemClickListener;
import app.androidx.OnItemLongClickListener;
import app.androidx.ViewClickUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public Context mContext;
    /**
     * Row layouts: with one id it is used for every row, and with two, usealtLayout chooses
     * between index 0 and index 1.
     */
    public Integer[] mLayoutIds;
    public LayoutInflater mInflater;

    public List<T> mItems = new ArrayList<>();

    public boolean usealtLayout;
    public ItemTypeProvider mItemTypeProvider;
    public OnItemClickListener<T> itemClickListener;
    public OnItemLongClickListener<T> itemLongClickListener;


    public ItemTypeProvider<T> getItemTypeProvider() {
        return mItemTypeProvider;
    }

    public BaseAdapter(Context context, ItemTypeProvider<T> itemTypeProvider) {
        // Delegates with the single layout id 0, so mLayoutIds has length one and
        // onCreateViewHolder takes the branch that swaps that id for the view type from the
        // provider.
        this(context, 0);
        mItemTypeProvider = itemTypeProvider;
    }

    public BaseAdapter(Context context, Integer... layoutIds) {
        mContext = context;
        mLayoutIds = layoutIds;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setUsealtLayout(boolean usealtLayout) {
        this.usealtLayout = usealtLayout;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItmeLongClickListener(OnItemLongClickListener<T> longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    /**
     * Appends to the current list and then refreshes every row.
     */
    public void addAll(List<T> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the adapter, so follow it with a notify call or with
     * addAll, which does notify.
     */
    public void clear() {
        mItems.clear();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<T> getItems() {
        // Returns the live list, not a copy.
        return mItems;
    }

    @Override
    public int getItemViewType(int position) {
        if (mItemTypeProvider != null) {
            // The provider's return value becomes the view type passed to onCreateViewHolder;
            // without a provider the inherited type, 0, is used for every row.
            return mItemTypeProvider.provideItemType(mItems.get(position), position);
        } else {
            return super.getItemViewType(position);
        }
    }

    public void setItemTypeProvider(ItemTypeProvider<T> mItemTypeProvider) {
        this.mItemTypeProvider = mItemTypeProvider;
    }

    public void setItems(List<T> items) {
        // Keeps the caller's list itself, so the adapter sees later changes to it only after a
        // notify call.
        mItems = items;
        notifyDataSetChanged();
    }

    public abstract void convert(ViewHolder holder, T item);

    public void setItemsSilently(List<T> items) {
        // Same as setItems but without a refresh; the caller must notify before the RecyclerView
        // next reads the count or binds.
        mItems = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mItems.get(position);
        convert(holder, item);
        if (itemClickListener != null) {
            // item and position are captured as of this bind, so a row that moves without being
            // rebound still reports its old position.
            ViewClickUtils.setOnSingleClickListener(holder.itemView, 450, view -> {
                itemClickListener.onItemClick(item, position, holder);
                return null;
            });
        }
        if (itemClickListener != null || itemLongClickListener != null) {
            // Returning true consumes the long press, so a click does not also fire after it; this
            // listener is set even when only the click listener exists.
            holder.itemView.setOnLongClickListener(view -> {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(item, position, holder);
                }
                return true;
            });
        }
    }

    // Hook for subclasses, called for every newly created holder.
    public void onViewHolderCreated(ViewHolder holder) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mLayoutIds.length == 1) {
            // With a type provider the view type is the layout id to inflate.
            if (mItemTypeProvider != null) {
                // Overwrites the shared array entry, so the layout inflated is always the view
                // type of the row being created; e.g. a provider returning a layout id makes that
                // id the one inflated.
                mLayoutIds[0] = viewType;
            }

            View itemView = mInflater.inflate(mLayoutIds[0], parent, false);

            ViewHolder holder = new ViewHolder(itemView);
            onViewHolderCreated(holder);
            return holder;
        } else {
            // Inflated against the parent, so the root keeps its layout_ attributes. usealtLayout
            // picks the second id.
            View view = LayoutInflater.from(parent.getContext()).inflate(!usealtLayout ? mLayoutIds[0] : mLayoutIds[1], parent, false);
            ViewHolder holder = new ViewHolder(view);
            onViewHolderCreated(holder);
            return holder;
        }

    }

}

/*
 * Extends BaseAdapter with one extra footer row after the items, which shows loading progress, a
 * success or failure message, or an end marker according to loadState. Every row's view type is a
 * layout id: the footer gets R.layout.item_paper_history_footer, other rows get the
 * itemTypeResolver value, and onCreateViewHolder inflates that id directly. When attached, it adds
 * a scroll listener whose onLoadMore calls loadMoreListener unless a load is running or has ended,
 * and under a GridLayoutManager it makes the footer span the whole row. Callers report each
 * outcome with setLoadState, which rebinds only the footer.
 */
package com.galnera.widget.appwidget.edit.adapter;

import app.androidx.ItemTypeProvider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnera.widget.R;

public abstract class LoadMoreWrapper<T> extends BaseAdapter<T> {
    public ItemTypeResolver itemTypeResolver;

    public LoadMoreListener loadMoreListener;

    /**
     * Starts as stateSuccess, so the footer shows the success text and further loads are allowed
     * until setLoadState changes it.
     */
    public int loadState = 2;

    public final int stateProgress = 1;
    public final int stateSuccess = 2;
    public final int stateEnd = 3;
    public final int stateFailed = 4;

    public LoadMoreWrapper(Context context, ItemTypeResolver<T> itemTypeResolver) {
        super(context, new ItemTypeProvider<T>() {
            @Override
            public int provideItemType(T item, int position) {
                return 0;
            }
        });
        this.context = context;
        this.itemTypeResolver = itemTypeResolver;
        // Field initializers such as internalTypeProvider run right after the super call, so this
        // field is already set here and replaces the placeholder provider passed to super.
        setItemTypeProvider(internalTypeProvider);
    }

    // The last position is always the footer.
    public ItemTypeProvider<T> internalTypeProvider = new ItemTypeProvider<T>() {
        @Override
        public int provideItemType(T item, int position) {
            if (isFooter(position)) {
                return R.layout.item_paper_history_footer;
            }
            // Resolver values are passed to inflate as layout ids, so they must be layout
            // resources.
            if (itemTypeResolver != null) {
                return itemTypeResolver.getItemType(item);
            }
            return 0;
        }
    };

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // The footer is always the last position, so only it is rebound; with 5 items, for
        // example, that is position 5.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor installs a provider, so this branch normally runs and inflates the view
        // type, which is a layout id.
        if (getItemTypeProvider() != null) {
            View itemView = mInflater.inflate(viewType, parent, false);

            ViewHolder holder = new ViewHolder(itemView);
            onViewHolderCreated(holder);
            return holder;
        } else {
            return null;
        }
    }

    public final Context context;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null) return;

        if (!isFooter(position)) {
            T item = mItems.get(position);

            convert(holder, item);
            if (itemClickListener != null) {
                // A plain click listener here, unlike the base class, and long clicks are not
                // wired in this adapter.
                holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(item, position, holder));
            }
        } else {
            // With no items the footer row stays in the list but its foot_view is hidden, so an
            // empty list shows no load state.
            if (mItems.isEmpty()) {
                holder.getView(R.id.foot_view).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.foot_view).setVisibility(View.VISIBLE);

                // Each state shows exactly one of load_success, progress_view and end_view; any
                // other value leaves the visibilities from the previous bind.
                switch (loadState) {
                    case stateProgress:
                        holder.getView(R.id.load_success).setVisibility(View.GONE);
                        holder.getView(R.id.progress_view).setVisibility(View.VISIBLE);
                        holder.getView(R.id.end_view).setVisibility(View.GONE);
                        break;
                    case stateEnd:
                        holder.getView(R.id.load_success).setVisibility(View.GONE);
                        holder.getView(R.id.progress_view).setVisibility(View.GONE);
                        holder.getView(R.id.end_view).setVisibility(View.VISIBLE);
                        break;
                    case stateSuccess:
                        // The success and failed states share the load_success view and differ
                        // only in its text.
                        holder.setText(R.id.load_success, "加载完成功");
                        holder.getView(R.id.load_success).setVisibility(View.VISIBLE);
                        holder.getView(R.id.progress_view).setVisibility(View.GONE);
                        holder.getView(R.id.end_view).setVisibility(View.GONE);
                        break;
                    case stateFailed:
                        holder.setText(R.id.load_success, "加载失败");
                        holder.getView(R.id.load_success).setVisibility(View.VISIBLE);
                        holder.getView(R.id.progress_view).setVisibility(View.GONE);
                        holder.getView(R.id.end_view).setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (getItemTypeProvider() != null) {
            if (!isFooter(position)) {
                return getItemTypeProvider().provideItemType(mItems.get(position), position);
            } else {
                // The footer sits at index mItems.size(), one past the end of the list, so the
                // provider gets a null item instead of a get call.
                return getItemTypeProvider().provideItemType(null, position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    private boolean isFooter(int position) {
        // There are mItems.size() + 1 rows, so the footer is the index equal to the item count:
        // three items take positions 0 to 2 and the footer is 3, and an empty list makes position
        // 0 the footer.
        return position + 1 == getItemCount();
    }

    @Override
    public int getItemCount() {
        // One more than the items for the footer, so the count is never zero.
        return mItems.size() + 1;
    }

    // Added at attach and removed at detach, so a reattached adapter listens once.
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(scrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // No request while a load is running or the end was reached; in the success and
                // failed states another load is requested, which lets a failed load be retried by
                // scrolling.
                if (loadState == stateProgress || loadState == stateEnd) {
                    // already loading or nothing more to load
                } else {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });

        // The span lookup is only needed for grids; with a span count of 3 the footer takes 3
        // spans and other rows take what getSpanSizeForItem returns, 1 by default.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;

            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    return viewType == R.layout.item_paper_history_footer
                            ? gridManager.getSpanCount()
                            : getSpanSizeForItem(position, gridManager, viewType);
                }
            });
        }
    }

    public interface ItemTypeResolver<T> {
        public int getItemType(T t);
    }

    /**
     * Override to give item rows other span sizes; the span lookup never calls this for the
     * footer's view type.
     */
    public int getSpanSizeForItem(int position, GridLayoutManager gridLayoutManager, int viewType) {
        return 1;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}

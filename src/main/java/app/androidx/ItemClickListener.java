package app.androidx;

/**
 * Another name of OnItemClickListener, so it can be passed to BaseAdapter.setOnItemClickListener.
 */
public interface ItemClickListener<T> extends OnItemClickListener<T> {
}

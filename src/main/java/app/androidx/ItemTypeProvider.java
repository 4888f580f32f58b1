/*
 * Maps an item and its adapter position to an integer view type.
 */
package app.androidx;

/**
 * Gives the view type of an item in BaseAdapter and LoadMoreWrapper.
 */
public interface ItemTypeProvider<T> {
    int provideItemType(T item, int position);
}

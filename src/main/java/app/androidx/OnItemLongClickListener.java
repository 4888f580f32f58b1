/*
 * Long-click callback receiving the item, its position and its ViewHolder.
 */
package app.androidx;

import com.galnera.widget.appwidget.edit.adapter.ViewHolder;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(T item, int position, ViewHolder holder);
}

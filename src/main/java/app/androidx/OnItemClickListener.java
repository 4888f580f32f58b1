/*
 * Item click callback receiving the item, its position and its ViewHolder.
 */
package app.androidx;

import com.galnera.widget.appwidget.edit.adapter.ViewHolder;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position, ViewHolder holder);
}

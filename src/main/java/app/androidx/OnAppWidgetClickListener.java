/*
 * Click callback with the clicked view, its position and the AppWidgetBean.
 */
package app.androidx;

import android.view.View;

import com.galnera.widget.appwidget.db.entity.AppWidgetBean;

public interface OnAppWidgetClickListener {
    void onClick(View view, int position, AppWidgetBean data);
}

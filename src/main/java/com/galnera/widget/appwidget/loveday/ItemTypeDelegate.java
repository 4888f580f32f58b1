/*
 * Picks the view type of each AppWidgetBean from its style key, so that HomeCountDownAdapter
 * inflates the layout registered for that type.
 */
package com.galnera.widget.appwidget.loveday;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import com.galnera.widget.appwidget.db.entity.AppWidgetBean;

import java.util.List;

public final class ItemTypeDelegate extends BaseMultiTypeDelegate {

    // Maps the style key of a widget to its view type; unknown keys fall back to 1.
    @Override
    public int getItemType(@NotNull List data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The style must be non-null because hashCode is called on it next.
        String style = ((AppWidgetBean) data.get(position)).getStyle();
        // Switches on the key's hash and then confirms with equals, so a different key that shares
        // a hash still falls back to type 1.
        switch (style.hashCode()) {
            case -2036883242:
                if (style.equals(HomeCountDownAdapter.KEY_STYLE_5)) {
                    return HomeCountDownAdapter.ITEM_TYPE_5;
                }
                return HomeCountDownAdapter.ITEM_TYPE_1;
            case -757019564:
                if (style.equals(HomeCountDownAdapter.KEY_STYLE_3)) {
                    return HomeCountDownAdapter.ITEM_TYPE_3;
                }
                return HomeCountDownAdapter.ITEM_TYPE_1;
            case 522844114:
                if (style.equals(HomeCountDownAdapter.KEY_STYLE_1)) {
                    return HomeCountDownAdapter.ITEM_TYPE_1;
                }
                // The KEY_STYLE_1 match and the fallback both give type 1, so this case returns 1
                // either way.
                return HomeCountDownAdapter.ITEM_TYPE_1;
            case 750532245:
                if (style.equals(HomeCountDownAdapter.KEY_STYLE_4)) {
                    return HomeCountDownAdapter.ITEM_TYPE_4;
                }
                return HomeCountDownAdapter.ITEM_TYPE_1;
            case 2030395923:
                if (style.equals(HomeCountDownAdapter.KEY_STYLE_2)) {
                    return HomeCountDownAdapter.ITEM_TYPE_2;
                }
                return HomeCountDownAdapter.ITEM_TYPE_1;
            // Any other key gets type 1 and therefore the first countdown layout.
            default:
                return HomeCountDownAdapter.ITEM_TYPE_1;
        }
    }
}

package com.galnera.widget.appwidget.loveday;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import com.galnera.widget.appwidget.db.entity.AppWidgetBean;

import java.util.List;

/**
 * View types 1 to 5 match those registered with layouts in HomeCountDownAdapter.
 */
public final class ItemTypeDelegate extends BaseMultiTypeDelegate {

    // Maps the style key of a widget to its view type; unknown keys fall back to 1.
    @Override
    public int getItemType(@NotNull List list, int i) {
        Intrinsics.checkNotNullParameter(list, "data");
        String style = ((AppWidgetBean) list.get(i)).getStyle();
        // Each case value is the String hashCode of the key compared below. The equals check
        // catches other strings with the same hash. A null style throws here.
        switch (style.hashCode()) {
            case -2036883242:
                if (style.equals(HomeCountDownAdapter.KEY_STYLE_5)) {
                    return 5;
                }
                return 1;
            case -757019564:
                if (style.equals(HomeCountDownAdapter.KEY_STYLE_3)) {
                    return 3;
                }
                return 1;
            case 522844114:
                if (style.equals(HomeCountDownAdapter.KEY_STYLE_1)) {
                    return 1;
                }
                return 1;
            case 750532245:
                if (style.equals(HomeCountDownAdapter.KEY_STYLE_4)) {
                    return 4;
                }
                return 1;
            case 2030395923:
                if (style.equals(HomeCountDownAdapter.KEY_STYLE_2)) {
                    return 2;
                }
                return 1;
            default:
                return 1;
        }
    }
}

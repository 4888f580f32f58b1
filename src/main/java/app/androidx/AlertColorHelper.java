/*
 * Maps an alert's color name to display text and to a color resource, using the same choice in
 * both methods: Blue, Red and Orange each get their own entry, and anything else, including a null
 * color or a null name, falls back to yellow.
 */
package app.androidx;

import app.dongfang.weather.function.weather.bean.AlertBean;

import android.content.Context;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.galnera.widget.R;

public final class AlertColorHelper {
    @NotNull
    public static final AlertColorHelper INSTANCE = new AlertColorHelper();

    @NotNull
    public final String buildAlertTitle(@Nullable AlertBean.Color color, @NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        StringBuilder sb = new StringBuilder();
        sb.append(type);
        String name = color != null ? color.getName() : null;
        if (name != null) {
            // Switching on the hash first and confirming each match with equals keeps a hash
            // collision from choosing the wrong color; matching is case-sensitive, so "red" takes
            // the yellow fallback.
            int hashCode = name.hashCode();
            if (hashCode != -1924984242) {
                if (hashCode != 82033) {
                    if (hashCode == 2073722 && name.equals("Blue")) {
                        sb.append("蓝色");
                    } else {
                        sb.append("黄色");
                    }
                } else if (name.equals("Red")) {
                    sb.append("红色");
                } else {
                    sb.append("黄色");
                }
            } else if (name.equals("Orange")) {
                sb.append("橙色");
            } else {
                sb.append("黄色");
            }
        } else {
            sb.append("黄色");
        }
        // The title is the type, then the color word, then a fixed suffix; for type "Storm" and a
        // Red color it is "Storm" followed by the red word and the suffix.
        String title = sb.append("预警").toString();
        Intrinsics.checkNotNullExpressionValue(title, "sb.toString()");
        return title;
    }

    @ColorInt
    public final int getAlertColor(@NotNull Context context, @Nullable AlertBean.Color color) {
        Intrinsics.checkNotNullParameter(context, "context");
        String name = color != null ? color.getName() : null;
        if (name != null) {
            int hashCode = name.hashCode();
            if (hashCode != -1924984242) {
                if (hashCode != 82033) {
                    if (hashCode == 2073722 && name.equals("Blue")) {
                        return context.getResources().getColor(R.color.alert_blue);
                    }
                } else if (name.equals("Red")) {
                    return context.getResources().getColor(R.color.alert_red);
                }
            } else if (name.equals("Orange")) {
                return context.getResources().getColor(R.color.alert_orange);
            }
        }
        // Reached for null input, unknown names and a hash hit whose equals check fails.
        return context.getResources().getColor(R.color.alert_yellow);
    }
}

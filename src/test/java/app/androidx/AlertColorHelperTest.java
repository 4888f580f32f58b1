/*
 * Checks that AlertColorHelper builds an alert title and picks an alert colour from an
 * AlertBean.Color's name, under Robolectric so app colour resources resolve. Blue, Red and Orange
 * each get their own word and colour, while a null colour or an unmatched name falls back to
 * yellow.
 */
package app.androidx;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.dongfang.weather.function.weather.bean.AlertBean;

import com.galnera.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertColorHelperTest {
    /**
     * Builds a colour bean with only its name set, since the name is the one field these checks
     * vary.
     */
    private static AlertBean.Color color(String name) {
        AlertBean.Color color = new AlertBean.Color();
        color.setName(name);
        return color;
    }

    @Test
    public void titleAndColourFollowTheColourName() {
        Context context = RuntimeEnvironment.getApplication();
        AlertColorHelper helper = AlertColorHelper.INSTANCE;
        assertEquals("暴雨蓝色预警", helper.buildAlertTitle(color("Blue"), "暴雨"));
        assertEquals("暴雨红色预警", helper.buildAlertTitle(color("Red"), "暴雨"));
        assertEquals("暴雨橙色预警", helper.buildAlertTitle(color("Orange"), "暴雨"));
        assertEquals("暴雨黄色预警", helper.buildAlertTitle(null, "暴雨"));
        // Matching is case-sensitive: lowercase "blue" misses and falls back to yellow, like null.
        assertEquals("暴雨黄色预警", helper.buildAlertTitle(color("blue"), "暴雨"));
        assertEquals(context.getColor(R.color.alert_blue), helper.getAlertColor(context, color("Blue")));
        assertEquals(context.getColor(R.color.alert_red), helper.getAlertColor(context, color("Red")));
        assertEquals(context.getColor(R.color.alert_orange), helper.getAlertColor(context, color("Orange")));
        assertEquals(context.getColor(R.color.alert_yellow), helper.getAlertColor(context, null));
    }
}

/*
 * Robolectric tests of the ad layer. They cover a banner loader started from an activity or from a
 * plain context, the proxy activity's listener bookkeeping, and the eCPM threshold observer.
 * Events turns every loader callback into one logged word, so each test can assert the exact
 * callback order as a single string. Counting counts how often the proxy reports itself loaded to
 * a listener.
 */
package app.androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;

import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.bytedance.sdk.openadsdk.activity.base.InterstitialProxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * Clicked and shown entries carry the ad unit id, for example "shown:unit-1 ".
     */
    static final class Events implements BaseAdLoader.Listener {
        final StringBuilder log = new StringBuilder();

        public void onLoadStart(BaseAdLoader<?> loader) { log.append("start "); }
        public void onLoaded(BaseAdLoader<?> loader) { log.append("loaded "); }
        public void onLoadFailed(BaseAdLoader<?> loader) { log.append("failed "); }
        public void onClosed(BaseAdLoader<?> loader) { log.append("closed "); }
        public void onClicked(BaseAdLoader<?> loader, String rit, int platform) { log.append("clicked:").append(rit).append(' '); }
        public void onShown(BaseAdLoader<?> loader, String rit, int platform) { log.append("shown:").append(rit).append(' '); }
    }

    /**
     * daemon decides whether the proxy keeps this listener after notifying it.
     */
    static final class Counting extends InterstitialProxyActivity.AssistInterstitialProxyActivityListener {
        final boolean daemon;
        int calls;

        Counting(boolean daemon) {
            this.daemon = daemon;
        }

        @Override
        public boolean isDaemon() {
            return daemon;
        }

        @Override
        public void onAssistInterstitialProxyActivityLoaded(Activity proxyActivity) {
            calls++;
        }
    }

    /**
     * Every loader uses a width-to-height ratio of 6.4. A zero width is taken from the screen, and
     * a zero height becomes width / 6.4.
     */
    private static BannerAdLoader loader(android.content.Context context, String unit, Point size, Events events) {
        BannerAdLoader loader = new BannerAdLoader(context);
        loader.setParam(new BannerLoaderParam(unit, context, size, 6.4f, 1));
        loader.setListener(events);
        return loader;
    }

    @Test
    public void loadFromActivityTakesScreenWidthAndReportsLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Events events = new Events();
        BannerAdLoader loader = loader(activity, "unit-1", new Point(0, 0), events);
        loader.load();
        // The expected width is the screen width in pixels passed through ScreenUtils.toViewSize;
        // the height truncates width / 6.4, so a width of 360 gives 56.
        int width = ScreenUtils.toViewSize(activity, activity.getResources().getDisplayMetrics().widthPixels);
        assertEquals(new Point(width, (int) (width / 6.4f)), loader.getParam().getViewSize());
        loader.onAdShow();
        loader.onAdClicked();
        // A show failure after display is logged as closed, as the expected log shows.
        loader.onAdShowFail(new com.bytedance.msdk.api.AdError(1, "x"));
        assertEquals("start loaded shown:unit-1 clicked:unit-1 closed ", events.log.toString());
        assertTrue(loader.adHolder.getAd() instanceof TTBannerViewAd);

        Events empty = new Events();
        // An empty unit id fails without starting, so only "failed" is logged.
        loader(activity, "", new Point(0, 0), empty).load();
        assertEquals("failed ", empty.log.toString());
    }

    @Test
    public void loadFromContextGoesThroughProxyActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Events events = new Events();
        BannerAdLoader loader = loader(app, "unit-2", new Point(320, 0), events);
        loader.load();
        // From a non-activity context, the loader starts the proxy activity in a new task and
        // reports nothing until that activity is created.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InterstitialProxyActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", events.log.toString());
        Robolectric.buildActivity(InterstitialProxyActivity.class, started).create();
        assertEquals("start loaded ", events.log.toString());
        // The given width 320 is kept, and the height becomes 320 / 6.4 = 50.
        assertEquals(new Point(320, 50), loader.getParam().getViewSize());
    }

    @Test
    public void proxyDropsExpiredAndNotifiesNonDaemonOnce() {
        Application app = RuntimeEnvironment.getApplication();
        List<InterstitialProxyActivity.AssistInterstitialProxyActivityListener> monitor = InterstitialProxyActivity.sAssistInterstitialProxyActivityDaemonMonitor;
        // The monitor list is static, so it is cleared to keep listeners from earlier tests out.
        monitor.clear();
        Counting daemon = new Counting(true);
        Counting once = new Counting(false);
        Counting expired = new Counting(false);
        InterstitialProxyActivity.start(app, daemon);
        InterstitialProxyActivity.start(app, once);
        InterstitialProxyActivity.start(app, expired);
        // Backdating the start by 7000 ms makes this listener count as expired, so the proxy skips
        // it.
        expired.mStartTime = System.currentTimeMillis() - 7000;
        ActivityController<InterstitialProxyActivity> proxy = Robolectric.buildActivity(InterstitialProxyActivity.class).create();
        assertEquals(1, daemon.calls);
        assertEquals(1, once.calls);
        assertEquals(0, expired.calls);
        // Only the daemon listener stays registered; the non-daemon one is removed after its
        // single call.
        assertEquals(Collections.singletonList(daemon), monitor);
        // A new intent notifies the remaining daemon again but not the removed listener.
        proxy.newIntent(new Intent());
        assertEquals(2, daemon.calls);
        assertEquals(1, once.calls);
    }

    @Test
    public void ecpmAtThresholdFiresAndBelowDoesNot() {
        ObserverBase.Config config = new ObserverBase.Config("ecpm", "12.5");
        int[] fired = new int[1];
        EcpmObserver at = EcpmObserver.create(config);
        at.setListener(observer -> fired[0]++);
        // The threshold is inclusive: an eCPM equal to 12.5 fires.
        at.onAdShow(new AdInfo("unit", "12.5"));
        assertEquals(1, fired[0]);
        EcpmObserver below = EcpmObserver.create(config);
        below.setListener(observer -> fired[0]++);
        below.onAdShow(new AdInfo("unit", "12.4"));
        // An eCPM below the threshold, or a missing one, fires nothing.
        below.onAdShow(new AdInfo("unit", null));
        assertEquals(1, fired[0]);
        // A non-numeric threshold makes create return null.
        assertNull(EcpmObserver.create(new ObserverBase.Config("ecpm", "high")));
    }
}

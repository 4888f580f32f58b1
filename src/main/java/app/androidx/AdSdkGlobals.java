/*
 * Process-wide registry of the ad SDK's shared collaborators: configuration, a request manager
 * built from several registries, settings, strategy, parameters, the app name, a zzbai object, a
 * random source and a weak view map. The no-arg constructor wires default instances, and the
 * static INSTANCE is created eagerly with it, so all of them exist once the class is initialized.
 * Every static getter reads through INSTANCE, so callers share the same objects.
 */
package app.androidx;

import com.google.android.gms.internal.ads.zzbai;

import java.util.Random;
import java.util.WeakHashMap;

@AdSdkApi
public final class AdSdkGlobals {
    /**
     * Public and non-final, so assigning a new instance redirects every static getter from that
     * moment on.
     */
    public static AdSdkGlobals INSTANCE = new AdSdkGlobals();
    public final String appName;
    public final AdSettings adSettings;
    public final AdStrategy adStrategy;
    public final AdParams adParams;
    public final AdUtil config;
    public final RequestManager requestManager;
    public final Random random;
    public final zzbai timeouts;
    /**
     * Keys are held weakly, so an entry vanishes once its key is otherwise unreachable; no static
     * getter exposes this map.
     */
    public final WeakHashMap<Object, String> viewRefs;

    public AdSdkGlobals() {
        this(new AdUtil(), new RequestManager(new ClientRegistry(), new LoaderRegistry(), new CallbackRegistry(), new NativeRegistry(), new RewardRegistry(), new OfflineRegistry(), new MediationRegistry(), new RenderRegistry()), new AdSettings(), new AdStrategy(), new AdParams(), AdUtil.getAppName(), new zzbai(0, 15000000, true), new Random(), new WeakHashMap<Object, String>());
    }

    public static AdUtil getConfig() {
        return INSTANCE.config;
    }

    public static RequestManager getRequestManager() {
        return INSTANCE.requestManager;
    }

    public static AdStrategy getAdStrategy() {
        return INSTANCE.adStrategy;
    }

    public static AdSettings getAdSettings() {
        return INSTANCE.adSettings;
    }

    public static AdParams getAdParams() {
        return INSTANCE.adParams;
    }

    public static String getAppName() {
        return INSTANCE.appName;
    }

    public static zzbai getTimeouts() {
        return INSTANCE.timeouts;
    }

    public static Random getRandom() {
        return INSTANCE.random;
    }

    public AdSdkGlobals(AdUtil config, RequestManager requestManager, AdSettings adSettings, AdStrategy adStrategy, AdParams adParams, String appName, zzbai timeouts, Random random, WeakHashMap<Object, String> viewRefs) {
        this.config = config;
        this.requestManager = requestManager;
        this.adSettings = adSettings;
        this.adStrategy = adStrategy;
        this.adParams = adParams;
        this.appName = appName;
        this.timeouts = timeouts;
        this.random = random;
        this.viewRefs = viewRefs;
    }
}

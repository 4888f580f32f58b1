// Stand-in for the ad mediation SDK's banner ad (vendor AAR, not served). There is no ad network
// here: loadAd answers at once through the given callback, loaded when it has an activity, an ad
// unit id and a slot, failed otherwise. Nothing is shown or paid.
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

public class TTBannerViewAd {
    public static final int PLATFORM_NONE = 0;
    public final Activity activity;
    public final String adUnitId;
    public int refreshTime;
    public boolean allowShowCloseBtn;
    public TTAdBannerListener listener;
    public AdSlot adSlot;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setAllowShowCloseBtn(boolean allowShowCloseBtn) {
        this.allowShowCloseBtn = allowShowCloseBtn;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callBack) {
        this.adSlot = adSlot;
        if (activity == null || TextUtils.isEmpty(adUnitId) || adSlot == null) {
            callBack.onAdFailedToLoad(new AdError(-1, "invalid request"));
            return;
        }
        callBack.onAdLoaded();
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public int getAdNetworkPlatformId() {
        return PLATFORM_NONE;
    }
}

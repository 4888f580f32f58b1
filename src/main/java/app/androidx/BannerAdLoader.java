/*
 * Loads a self-refreshing banner and turns its SDK callbacks into the base loader's notifications.
 * load() checks the ad unit id, then either runs the load step directly with the caller's Activity
 * or hands the same listener to InterstitialProxyActivity.start so the step runs once an Activity
 * is supplied. The load step sizes the banner, stores the ad with setAd and starts loading with
 * this object as both load callback and event listener, so clicks, shows, closes and failures
 * arrive here and are forwarded.
 */
package app.androidx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.bytedance.sdk.openadsdk.activity.base.InterstitialProxyActivity;

public class BannerAdLoader extends BaseAdLoader<BannerLoaderParam> implements TTAdBannerListener, TTAdBannerLoadCallBack {
    /**
     * Shared load step for both paths in load(); it checks the ad unit id and the Activity again
     * because it may run later, from the proxy callback.
     */
    public InterstitialProxyActivity.AssistInterstitialProxyActivityListener assistListener = new InterstitialProxyActivity.AssistInterstitialProxyActivityListener(){

        @Override // com.bytedance.sdk.openadsdk.activity.base.InterstitialProxyActivity.AssistInterstitialProxyActivityListener
        public void onAssistInterstitialProxyActivityLoaded(Activity activity) {
            if (TextUtils.isEmpty(getAdUnitId()) || activity == null) {
                AdLog.log("TikTokBannerLoader#onInterstitialLoadFail null context");
                notifyLoadFailed();
                return;
            }
            onLoadStart();
            int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
            // A width of zero or less means none was given, so the screen width in pixels is
            // converted with ScreenUtils; the Point is changed in place, so the parameter keeps
            // the computed size.
            if (getParam().getViewSize().x <= 0) {
                getParam().getViewSize().x = ScreenUtils.toViewSize(getContext(), widthPixels);
            }
            // Height follows width through the aspect ratio and the int cast drops any fraction:
            // width 350 with ratio 6 gives 58.
            getParam().getViewSize().y = (int) (getParam().getViewSize().x / getParam().getAspectRatio());
            AdLog.log("TikTokBannerLoader#load view size:" + getParam().getViewSize().toString());
            TTBannerViewAd bannerViewAd = new TTBannerViewAd(activity, getAdUnitId());
            bannerViewAd.setRefreshTime(30);
            bannerViewAd.setAllowShowCloseBtn(true);
            bannerViewAd.setTTAdBannerListener(BannerAdLoader.this);
            setAd(bannerViewAd);
            bannerViewAd.loadAd(new AdSlot.Builder().setSupportDeepLink(true).setAdCount(1).setDownloadType(getParam().getDownloadType()).setAdStyleType(1).setBannerSize(6).setImageAdSize(getParam().getViewSize().x, getParam().getViewSize().y).build(), BannerAdLoader.this);
        }
    };

    public BannerAdLoader(Context context) {
        super(context);
    }

    @Override // app.androidx.BaseAdLoader
    public void load() {
        if (TextUtils.isEmpty(getAdUnitId())) {
            notifyLoadFailed();
            return;
        }
        Context context = getParam().getContext();
        if (context instanceof Activity) {
            this.assistListener.onAssistInterstitialProxyActivityLoaded((Activity) context);
        } else {
            InterstitialProxyActivity.start(context, this.assistListener);
        }
    }

    @Override
    public void onAdClicked() {
        if (adHolder.getAd() instanceof TTBannerViewAd) {
            AdTracker.track();
            TTBannerViewAd bannerViewAd = (TTBannerViewAd) adHolder.getAd();
            // Reports the network-side slot id and platform id of the loaded banner; if the held
            // ad is not a banner, the placeholders "-1" and -1 are sent instead.
            notifyClicked(bannerViewAd.getAdNetworkRitId(), bannerViewAd.getAdNetworkPlatformId());
            return;
        }
        notifyClicked("-1", -1);
    }

    @Override
    public void onAdClosed() {
        notifyClosed();
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        AdLog.log("TikTokBannerLoader#onError  errorCode=" + adError.code + ", errorMsg: " + adError.message);
        notifyLoadFailed();
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        AdLog.log("TikTokBannerLoader#onAdLoaded()");
        notifyLoaded();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdShow() {
        if (adHolder.getAd() instanceof TTBannerViewAd) {
            AdTracker.track();
            TTBannerViewAd bannerViewAd = (TTBannerViewAd) adHolder.getAd();
            notifyShown(bannerViewAd.getAdNetworkRitId(), bannerViewAd.getAdNetworkPlatformId());
            return;
        }
        notifyShown("-1", -1);
    }

    @Override
    public void onAdShowFail(AdError adError) {
        AdLog.log(String.format("TikTokBannerLoader#onAdShowFail() code:%1$d message:%2$s", adError.code, adError.message));
        // A show failure is passed on as a close, not as a load failure.
        notifyClosed();
    }
}

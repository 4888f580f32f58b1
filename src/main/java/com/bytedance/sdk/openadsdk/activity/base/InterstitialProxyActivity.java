package com.bytedance.sdk.openadsdk.activity.base;

import app.androidx.LogUtils;
import app.androidx.StartupPolicy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ub.startup.BaseStartActivity;
import com.ub.startup.StartupHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 中转页面：启动后通知已登记的监听，随即关闭
 */
public class InterstitialProxyActivity extends BaseStartActivity {
    /**
     * Shared by every instance and by start(); listeners stay here until they expire or, if not
     * daemon, until their first notification.
     */
    public static List<AssistInterstitialProxyActivityListener> sAssistInterstitialProxyActivityDaemonMonitor = new ArrayList<>();

    private void callback() {
        // Expired listeners are dropped first so a stale listener is never notified.
        checkExpireListener();
        // Walk backwards so removing index i does not shift entries not yet visited. A non-daemon
        // listener is removed before its callback, so it fires at most once.
        for (int i = sAssistInterstitialProxyActivityDaemonMonitor.size() - 1; i >= 0; i--) {
            AssistInterstitialProxyActivityListener listener = sAssistInterstitialProxyActivityDaemonMonitor.get(i);
            if (!listener.isDaemon()) {
                sAssistInterstitialProxyActivityDaemonMonitor.remove(i);
            }
            listener.onAssistInterstitialProxyActivityLoaded(this);
        }
    }

    /**
     * Expiry example: with mStartTime 1000 and the default 6000 ms, the listener expires once the
     * clock passes 7000.
     */
    private void checkExpireListener() {
        for (int i = sAssistInterstitialProxyActivityDaemonMonitor.size() - 1; i >= 0; i--) {
            AssistInterstitialProxyActivityListener listener = sAssistInterstitialProxyActivityDaemonMonitor.get(i);
            //非守护listener,检测是否超时
            if (!listener.isDaemon() && listener.mStartTime + listener.expireDuration() < System.currentTimeMillis()) {
                sAssistInterstitialProxyActivityDaemonMonitor.remove(i);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback();
        // 设置点击窗口外边时关闭窗口
        setFinishOnTouchOutside(true);
        // Closes as soon as listeners have run; onResume also finishes when the instance comes
        // back through onNewIntent.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        callback();
    }

    @Override
    public void onResume() {
        super.onResume();
        finish();
    }

    public static synchronized void start(@NonNull Context context, @NonNull AssistInterstitialProxyActivityListener listener) {
        LogUtils.e("InterstitialProxyActivity#start  listener=" + listener + ", expireDuration= " + listener.expireDuration());
        // A listener already registered keeps its original mStartTime, so calling start again does
        // not extend its expiry.
        if (!sAssistInterstitialProxyActivityDaemonMonitor.contains(listener)) {
            listener.mStartTime = System.currentTimeMillis();
            sAssistInterstitialProxyActivityDaemonMonitor.add(listener);
        }
        Intent intent = new Intent(context, InterstitialProxyActivity.class);
        // Starting from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (StartupPolicy.getInstance().canStartDirectly()) {
            context.startActivity(intent);
        } else {
            StartupHelper.startActivity(context, intent);
        }
    }

    /**
     * 中转页面监听
     */
    public static abstract class AssistInterstitialProxyActivityListener {
        /**
         * Stays -1 until start() registers the listener.
         */
        public long mStartTime = -1;

        /**
         * @return 非守护Listener的过期时长（毫秒）
         */
        public long expireDuration() {
            return 6 * 1000;
        }


        public boolean isDaemon() {
            return false;
        }

        /**
         * 中转页面加载完毕，处理相关逻辑
         *
         * @param proxyActivity 中转页面
         */
        public abstract void onAssistInterstitialProxyActivityLoaded(Activity proxyActivity);
    }
}

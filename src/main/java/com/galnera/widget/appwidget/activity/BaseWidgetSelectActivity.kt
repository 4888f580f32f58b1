/*
 * Runs the setup screen for a home-screen widget and keeps that widget placed however the user
 * leaves the screen. It reads the widget id from the launching intent and shows
 * MyLocalWidgetFragment for the subclass's widgetType. It sets RESULT_OK with that id right away.
 * While the screen is resumed, an AdSucEvent for the SHIELD placement, delivered through EventBus,
 * shows that ad. Back, Home and Recents each close the screen after a 350 ms delay.
 */
package com.galnera.widget.appwidget.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.androidx.AdDisplay
import app.androidx.AdManager
import app.androidx.AdPlacement
import app.androidx.AdSucEvent
import app.androidx.AppLaunchState
import app.androidx.HomeWatcherReceiver
import app.androidx.StatisticsUtil
import app.androidx.statusBar
import com.galnera.widget.R
import com.galnera.widget.activity.main.MainActivity
import com.galnera.widget.activity.splash.SplashActivity
import com.galnera.widget.appwidget.fragment.MyLocalWidgetFragment
import com.galnera.widget.databinding.ActivityAppWidget44Binding
import com.galnera.widget.util.logger.Logger
import com.galnera.widget.util.replaceFragment
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseWidgetSelectActivity : AppCompatActivity() {

    private val binding by lazy { ActivityAppWidget44Binding.inflate(layoutInflater) }
    private var appWidgetId = 0
    /**
     * Set by subclasses; 1 and 2 choose the small and medium titles, and any other value keeps the
     * layout's title and is logged as 4x4.
     */
    abstract val widgetType: Int
    /**
     * Set true in onResume and false in onPause, so an ad that loads while the screen is in the
     * background is not shown.
     */
    var isResume = false


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdLoad(adSucEvent: AdSucEvent) {
        // Ignores events for other placements, and skips the ad when AdManager has none.
        if (adSucEvent.adId == AdPlacement.getSHIELD()) {
            if (isResume) {
                val ad = AdManager.getInstance().getAd(AdPlacement.getSHIELD())
                if (ad != null) {
                    AdDisplay.show(ad, this)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Removes the Home listener, then runs the back icon's click handler, which may open
        // MainActivity and schedules the delayed finish.
        HomeWatcherReceiver.removeListener(homePressListener)
        binding.ivBack.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        statusBar {
            immerse(this@BaseWidgetSelectActivity, false)
        }

        val extras = intent.extras
        if (extras == null) {
            finishAfterTransition()
            return
        }
        val widgetType = widgetType

        // Falls back to -1 when the launcher sent no id, and that -1 is still passed to the
        // fragment and to the result.
        appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        Logger.log("BaseWidgetSelectActivity", "EXTRA_APPWIDGET_ID $appWidgetId")

        replaceFragment(MyLocalWidgetFragment.newInstance(widgetType, appWidgetId))
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Setting the result here means the id is reported with RESULT_OK even if the screen
        // closes without any further choice.
        setResult(RESULT_OK, resultValue)

        HomeWatcherReceiver.addListener(homePressListener)

        // For example, widgetType 2 sets the medium title, and the upload entrance becomes the app
        // name followed by " 2x4".
        val sizeLabel = when (widgetType) {
            1 -> {
                binding.tvTitle.text = "小尺寸组件"
                "2x2"
            }
            2 -> {
                binding.tvTitle.text = "中尺寸组件"
                "2x4"
            }
            else -> {
                "4x4"
            }
        }

        StatisticsUtil.upload("widget_up", entrance = getString(R.string.app_name) + " " + sizeLabel)

        // Registers for AdSucEvent before requesting the ad, so the load result can reach
        // onAdLoad.
        EventBus.getDefault().register(this)
        AdManager.getInstance().loadAd(AdPlacement.getSHIELD())
        binding.ivBack.setOnClickListener {
            if (AppLaunchState.isMainStarted()) {
                startActivity(Intent(this, if (AppLaunchState.isMainStarted()) MainActivity::class.java else SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }
            // The finish runs 350 ms later inside lifecycleScope, so it is cancelled if the
            // activity is destroyed first.
            lifecycleScope.launchWhenCreated {
                delay(350)
                finishAfterTransition()
            }
        }
    }

    // Keeps the widget result and closes the page when Home or Recents is pressed.
    private val homePressListener = object : HomeWatcherReceiver.HomePressListener {
        override fun onHomePressed() {
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
            lifecycleScope.launchWhenCreated {
                delay(350)
                finishAfterTransition()
            }
        }

        override fun onRecentPressed() {
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
            lifecycleScope.launchWhenCreated {
                delay(350)
                finishAfterTransition()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in onCreate.
        HomeWatcherReceiver.removeListener(homePressListener)
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    companion object {

        /**
         * Packs only the widget id, under the same key that onCreate reads from the intent extras.
         */
        fun createArguments(appWidgetId: Int): Bundle {
            return Bundle().apply {
                putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
        }
    }
}

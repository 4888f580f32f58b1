/*
 * Holds the string constants that name broadcast and intent actions and intent extra keys shared
 * across the app's components, plus some KEY_ strings and two int codes. A sender builds an Intent
 * with one of the ACTION_ values and attaches data under an EXTRA_ key. A receiver registers a
 * filter on the same action and reads the extra back with the same key, so both sides must use the
 * same constant. Every field is implicitly public, static and final and set from a literal, so
 * javac inlines the values into each class that reads them; after changing a value, recompile
 * every user.
 */
package a.dongfang.weather.constants;

public interface ICustomAction {
	/**
	 * Holds the same text as the platform's Intent.ACTION_MAIN, so intents and filters built with
	 * it match the system's main entry action.
	 */
	public static final String ACTION_MAIN = "android.intent.action.MAIN";
	public static final String ACTION_ADD_CITY = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_ADD_CITY";
	public static final String ACTION_DELETE_CITY = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_DELETE_CITY";
	public static final String ACTION_RELOAD_DATA = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_RELOAD_DATA";
	/**
	 * Unlike its neighbours, this value has one more dotted segment before the action name, so
	 * code that builds or prefix-matches these strings must use the constant itself rather than a
	 * shared prefix.
	 */
	public static final String ACTION_UPDATE_DATA = "com.gau.go.launcherex.gowidget.weatherwidget.goweather.ACTION_UPDATE_DATA";
	public static final String ACTION_AUTO_UPDATE = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_AUTO_UPDATE";
	/**
	 * The last segment of the value is not the constant's name. Intent matching compares only the
	 * string value, so renaming the constant changes nothing at runtime, while editing the literal
	 * stops every receiver filtered on the old text.
	 */
	public static final String ACTION_CONVERT_CITY_INDEX_STATE = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_CONVERT_INDEX_STATE";
	/**
	 * Bare lowercase actions like this one carry no package prefix; a broadcast matches only when
	 * sender and filter use exactly this text.
	 */
	public static final String ACTION_GOWIDGET_THEME_CHANGE = "action_gowidget_theme_change";
	public static final String ACTION_ONE_APPWIDGET_THEME_CHANGE = "com.jiubang.goweather.ACTION_ONE_APPWIDGET_THEME_CHANGE";
	public static final String ACTION_ONE_GOWIDGET_THEME_CHANGE = "com.jiubang.goweather.ACTION_ONE_GOWIDGET_THEME_CHANGE";
	/**
	 * Widget请求WeatherBean
	 */
	public static final String ACTION_WIDGET_GET_WEATHER_BEAN = "action_widget_request_weather_bean";
	/**
	 * 向setting发送WeatherBeanList
	 */
	public static final String ACTION_SEND_WEATHER_BEAN_LIST = "action_send_weather_bean_list";
	/**
	 * Widget向setting打心跳
	 */
	public static final String ACTION_WIDGET_HEARTBEAT = "action_widget_heartbeat";
	/**
	 * Widget向setting刷新bean
	 */
	public static final String ACTION_WIDGET_REFRESH_WEATHER_BEAN = "action_widget_refresh_weather_bean";
	/**
	 * 添加City时携带的weatherbean
	 */
	public static final String ACTION_ADD_WEATHER_BEAN = "action_add_weather_bean";
	/**
	 * 删除City时携带的weatherbean
	 */
	public static final String ACTION_DELETE_WEATHER_BEAN = "action_delete_weather_bean";
	
	/**
	 * These actions share one prefix but are separate literals; each value must stay unique, since
	 * two constants with equal text would be indistinguishable to a receiver.
	 */
	public static final String ACTION_REFRESH_STARTED = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_REFRESH_STARTED";
	
	public static final String ACTION_LOCATION = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_LOCATION";
	
	public static final String ACTION_START_REMIND = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_START_REMIND";
	
	/**
	 * This group's prefix equals the value of PackageName.PACKAGE_NAME, but each action is written
	 * out as a literal rather than built from that field, so changing the package constant leaves
	 * these actions unchanged.
	 */
	public static final String ACTION_DAILY_RECOMMEND_CONFIG_REQUEST = "com.widget.theme.app.ACTION_DAILY_RECOMMEND_CONFIG_REQUEST";
	public static final String ACTION_TRY_LUCKY_CONFIG_REQUEST = "com.widget.theme.app.ACTION_TRY_LUCKY_CONFIG_REQUEST";
	public static final String ACTION_THEME_DIALOG_CONFIG = "com.widget.theme.app.ACTION_THEME_DIALOG_CONFIG";
	
	public static final String ACTION_IS_NO_AD_CONFIG_REQUEST = "com.widget.theme.app.ACTION_IS_NO_AD_CONFIG_REQUEST";
	public static final String ACTION_REFRESH_WEATHER_DAILY = "com.widget.theme.app.ACTION_REFRESH_WEATHER_DAILY";
	/** 请求锁屏配置*/
	public static final String ACTION_LOCK_CONFIG_REQUEST = "com.widget.theme.app.ACTION_LOCK_CONFIG_REQUEST";
	/**请求天预报配置*/
	public static final String ACTION_DAY_FORECAST_CONFIG_REQUEST = "com.widget.theme.app.ACTION_DAY_FORECAST_CONFIG_REQUEST";
	/**刷新天气数据*/
	public static final String ACTION_REFRESH_WEATHER_DATA = "com.widget.theme.app.ACTION_REFRESH_WEATHER_DATA";

	/**关闭锁屏的广播*/
	public static final String ACTION_CLOSE_LOCK_SCREEN = "com.widget.theme.app.ACTION_CLOSE_LOCK_SCREEN";

	/**
	 * EXTRA_ values are Bundle keys, not actions. The key must be identical on the putExtra side
	 * and the reading side, and reading a key that was never put yields null or the caller's
	 * default instead of an error.
	 */
	public static final String EXTRA_CITY = "city";
	public static final String EXTRA_CITY_CODE_LIST = "city_code_list";
	public static final String EXTRA_CITY_INDEX = "city_index";
	public static final String EXTRA_CITY_TYPE = "city_type";//type in weatherbean
	public static final String EXTRA_LAST_LOCATION_CITYID = "last_location_cityid";
	
	public static final String EXTRA_DELETE_CITY_LIST = "deleted_city_list";
	public static final String EXTRA_CITY_CODE = "city_code";
	public static final String EXTRA_CITY_NAME = "city_name";
	/** 对应城市的天气更新状态*/	
	public static final String EXTRA_WEATHER_UPDATE_STATUS = "weather_update_status";
	public static final String EXTRA_WEATHER_UPDATE_WAY = "weather_update_way";
	public static final String EXTRA_WEATHER_UPDATE_ERRORCODE = "weather_update_errorcode";
	
	public static final String EXTRA_OLD_CITY_CODE = "old_city_code";
/** 2个位置转换的 **/
	public static final String EXTRA_CONVERT_FROM_INDEX = "extra_convert_from_index";
	public static final String EXTRA_CONVERT_TO_INDEX = "extra_convert_to_index";


	public static final String EXTRA_WEATHER_STATUS = "weather_status";
	public static final String EXTRA_UPDATE_WEATHER_DATA = "update_weather_data";
	public static final String EXTRA_LOCATION_STATUS = "location_status";
	/**设置已使用的优惠码ID*/
	public static final String ACTION_USED_COUPON_ID = "action_used_coupon_id";
	public static final String EXTRA_USED_COUPON_ID = "extra_used_coupon_id";
	/**打开提醒页面*/
	public static final String ACTION_OPEN_ALERT_FRAGMENT = "action_open_alert_fragment";
	
	/**广播动态壁纸主题发生了更换*/
	public static final String ACTION_LIVE_WALLPAPER_THEME_CHANGE = "action_live_wallpaper_theme_change";
	/**当前壁纸主题包名*/
	public static final String EXTRA_WALLPAPER_THEME_PACKAGE = "extra_wallpaper_theme_package";
	/** 主题包名(appwidget) **/
	public static final String EXTRA_APP_WIDGET_THEME_PACKAGE = "extra_app_widget_theme_package";
	/** 主题类型 (appwidget) **/	
	public static final String EXTRA_APP_WIDGET_THEME_TYPE = "extra_app_widget_theme_type";
	/**
	 * EXTRA_WIDGET_THEME_PACKAGE, EXTRA_APP_WIDGET_THEME_PACKAGE and EXTRA_GOWIDGET_THEME_PACKAGE
	 * are three different keys with different text. A receiver must read the one its sender wrote,
	 * because a value stored under one is not visible under the others.
	 */
	public static final String EXTRA_WIDGET_THEME_PACKAGE = "extra_widget_theme_package";
	/**
	 * This text differs from the platform's AppWidgetManager.EXTRA_APPWIDGET_ID, so widget ids
	 * that the system puts on its own intents are not found under this key.
	 */
	public static final String EXTRA_WIDGET_ID = "extra_widget_id";
	public static final String EXTRA_WIDGET_LOCATION_LIST = "extra_widget_location_list";
	/**
	 * Another theme-change action, distinct in text from ACTION_GOWIDGET_THEME_CHANGE,
	 * ACTION_APPWIDGET_THEME_CHANGE and the ONE_ variants. A receiver that should react to several
	 * kinds of theme change must list each action in its filter.
	 */
	public static final String ACTION_APP_THEME_CHANGE = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_APP_THEME_CHANGE";
	public static final String EXTRA_APP_THEME_PACKAGE = "extra_app_theme_package";
	/** 广播主题发生了更换(appwidget) */
	public static final String ACTION_APPWIDGET_THEME_CHANGE = "com.jiubang.goweather.ACTION_APPWIDGET_THEME_CHANGE";
	/** 动态背景加载完成 */
	public static final String ACTION_DYNAMICBACKGROUND_LOAD_DONE = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_DYNAMICBACKGROUND_LOAD_DONE";
	/**
	 * The three DYNAMICBACKGROUND actions are separate strings, so a filter on the load-done
	 * action does not also catch the all-script or single-reload broadcasts.
	 */
	public static final String ACTION_DYNAMICBACKGROUND_LOAD_ALL_SCRIPT_DONE = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_DYNAMICBACKGROUND_LOAD_ALL_SCRIPT_DONE";
	public static final String ACTION_DYNAMICBACKGROUND_ONE_RELOAD_DONE = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_DYNAMICBACKGROUND_ONE_RELOAD_DONE";
	public static final String EXTRA_DYNAMICBACKGROUND_PREVIEW = "extra_dynamicbackground_preview";
	/**
	 * 记录widget类型的主题包名
	 **/
	public static final String KEY_RECORD_WIDGET_THEME_PACKAGE_NAMES = "action_record_widget_theme_package_names";
	/**
	 * 记录背景类型的主题包名
	 **/
	public static final String KEY_RECORD_BACKGROUND_THEME_PACKAGE_NAMES = "action_record_background_theme_package_names";
	/**
	 * Despite the KEY_ prefix in their names, these values, like the other KEY_ strings nearby,
	 * begin with action_. Code reading them by key must use the constant, not a guess built from
	 * the naming pattern.
	 */
	public static final String KEY_RECEIVE_APK_AWARD_PACKAGENAMES = "action_receive_apk_award_packagenames";
	/**
	 * 是否需要弹窗提醒新主题
	 **/
	public static final String KEY_IS_SHOW_NEW_THEME_REMINDER = "action_is_show_new_theme_reminder";
	public static final String NEW_THEME_NUM_FLAG = "new_theme_num_flag";
	/**
	 * 新主题标记改变的广播
	 */
	public static final String ACTION_NEW_THEME_FLAG_CHANGE = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_NEW_THEME_FLAG_CHANGE";
	public static final String EXTRA_NEW_THEME_FLAG = "extra_new_theme_flag";
	public static final String ACTION_THEME_SCROLL_CHANGE = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_THEME_SCROLL_CHANGE";
	
	public static final String ACTION_PREPARE_WEATHER_DATA = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_PREPARE_WEATHER_DATA";
	
	public static final String ACTION_SCREEN_BACKGROUND_PREVIEW_DONE = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_SCREEN_BACKGROUND_PREVIEW_DONE";
	public static final String EXTRA_BACKGROUND_LOADED = "extra_background_loaded";
	
	/*-----------appwidget 2x1 start-------------*/
	public static final String EXTRA_APPWIDGET_WORLD_CLOCK_42_CITY_CHANGE = "com.jiubang.goweather.ACTION_APPWIDGET_WORLD_CLOCK_42_CITY_CHANGE";
	/**
	 * This general data-ready action differs from the size-specific ones below, such as the 21, 41
	 * and 42 variants. A receiver registered only for this one does not receive those, and the
	 * reverse also holds.
	 */
	public static final String ACTION_APPWIDGET_DATA_READY = "com.jiubang.goweather.ACTION_APPWIDGET_DATA_READY";
	/**
	 * 2x1数据加载完成
	 */
	public static final String ACTION_APPWIDGET21_DATA_READY = "com.jiubang.goweather.ACTION_APPWIDGET21_DATA_READY";
	/**
	 * 2x1城市改变的广播
	 */
	public static final String ACTION_APPWIDGET21_CITY_CHANGE = "com.jiubang.goweather.ACTION_APPWIDGET21_CITY_CHANGE";
	/**点击定位按钮的广播action*/
	public static final String ACTION_REQUEST_LOACTION = "action_request_location";
	/**
	 * 切换到下一个定位位置
	 */
	public static final String ACTION_WIDGET_TO_NEXT_LOCATION = "action_widget_to_next_location";
	/**
	 * 更新单个widget
	 */
	public static final String EXTRA_WIDGET_BEAN = "extra_widget_bean";
	/**
	 * 更新widget列表
	 */
	public static final String EXTRA_WIDGET_WEATHER_BEAN_LIST = "extra_widget_weather_bean_list";
	public static final String EXTRA_FORCE_UPDATE_WEATHER_BEAN = "extra_force_update_weather_bean";
	/**
	 * 通知自动定位城市有变动
	 */
	public static final String ACTION_AUTO_LOCATION = "com.widget.theme.app.ACTION_AUTO_LOCATION";
	/**创建2x1类型的广播*/
	public static final String ACTION_WIDGET_ADD_APPWIDGET21 = "com.jiubang.goweather.ACTION_WIDGET_ADD_APPWIDGET21";
	/**删除2x1类型的广播*/
	public static final String ACTION_WIDGET_DELETE_APPWIDGET21 = "com.jiubang.goweather.ACTION_WIDGET_DELETE_APPWIDGET21";
	/**添加4x1 city change的广播*/
	public static final String ACTION_APPWIDGET41_CITY_CHANGE = "com.jiubang.goweather.ACTION_APPWIDGET41_CITY_CHANGE";
	/**新建4x1的广播*/
	public static final String ACTION_WIDGET_ADD_APPWIDGET41 = "com.jiubang.goweather.ACTION_WIDGET_ADD_APPWIDGET41";
	/**删除4x1的广播*/
	public static final String ACTION_WIDGET_DELETE_APPWIDGET41 = "com.jiubang.goweather.ACTION_WIDGET_DELETE_APPWIDGET41";
	/**4x1的数据准备完*/
	public static final String ACTION_APPWIDGET41_DATA_READY = "com.jiubang.goweather.ACTION_APPWIDGET41_DATA_READY";
	/**4x2 city change的广播*/
	public static final String ACTION_APPWIDGET42_CITY_CHANGE = "com.jiubang.goweather.ACTION_APPWIDGET42_CITY_CHANGE";
	/**新建4x2的广播*/
	public static final String ACTION_WIDGET_ADD_APPWIDGET42 = "com.jiubang.goweather.ACTION_WIDGET_ADD_APPWIDGET42";
	/**删除4x2的广播*/
	public static final String ACTION_WIDGET_DELETE_APPWIDGET42 = "com.jiubang.goweather.ACTION_WIDGET_DELETE_APPWIDGET42";
	/**4x2的数据准备完*/
	public static final String ACTION_APPWIDGET42_DATA_READY = "com.jiubang.goweather.ACTION_APPWIDGET42_DATA_READY";
	/**4x2 world clock city change的广播*/
	public static final String ACTION_APPWIDGET_WORLD_CLOCK_42_CITY_CHANGE = "com.jiubang.goweather.ACTION_APPWIDGET_WORLD_CLOCK_42_CITY_CHANGE";
	/**新建4x2 world clock的广播*/
	public static final String ACTION_WIDGET_ADD_APPWIDGET_WORLDCLOCK42 = "com.jiubang.goweather.ACTION_WIDGET_ADD_APPWIDGET_WORLDCLOCK42";
	/**删除4x2 world clock的广播*/
	public static final String ACTION_WIDGET_DELETE_APPWIDGET_WORLDCLOCK42 = "com.jiubang.goweather.ACTION_WIDGET_DELETE_APPWIDGET_WORLDCLOCK42";
	/*-----------appwidget 4fen start------------*/
	/**4份桌面主题加载完成*/
	public static final String ACTION_APPWIDGET_DAYS_41_DATA_READY = "com.jiubang.goweather.ACTION_APPWIDGET_DAYS_41_DATA_READY";
	/**4份桌面主题添加的广播*/
	public static final String ACTION_WIDGET_ADD_APPWIDGETDAYS41 = "com.jiubang.goweather.ACTION_WIDGET_ADD_APPWIDGETDAYS41";
	/**4份桌面主题删除的广播*/
	public static final String ACTION_WIDGET_DELETE_APPWIDGETDAYS41 = "com.jiubang.goweather.ACTION_WIDGET_DELETE_APPWIDGETDAYS41";
	/**4份桌面主题城市有变动的广播*/
	public static final String ACTION_APPWIDGET_DAYS_41_CITY_CHANGE = "com.jiubang.goweather.ACTION_APPWIDGET_DAYS_41_CITY_CHANGE";
	/**4份桌面主题数据加载完成*/
	public static final String ACTION_APPWIDGET_DAYS_42_DATA_READY = "com.jiubang.goweather.ACTION_APPWIDGET_DAYS_42_DATA_READY";
	/**4份桌面主题添加的广播*/
	public static final String ACTION_WIDGET_ADD_APPWIDGETDAYS42 = "com.jiubang.goweather.ACTION_WIDGET_ADD_APPWIDGETDAYS42";
	/**4份桌面主题删除的广播*/
	public static final String ACTION_WIDGET_DELETE_APPWIDGETDAYS42 = "com.jiubang.goweather.ACTION_WIDGET_DELETE_APPWIDGETDAYS42";
	/**4份桌面主题城市有变动的广播*/
	public static final String ACTION_APPWIDGET_DAYS_42_CITY_CHANGE = "com.jiubang.goweather.ACTION_APPWIDGET_DAYS_42_CITY_CHANGE";
	/**4份桌面主题跳转下一页的广播*/
	public static final String ACTION_APPWIDGET_DAYS_41_NEXT_PAGE = "com.jiubang.goweather.ACTION_APPWIDGET_DAYS_41_NEXT_PAGE";
	/**4份桌面主题跳转下一页的广播*/
	public static final String ACTION_APPWIDGET_DAYS_42_NEXT_PAGE = "com.jiubang.goweather.ACTION_APPWIDGET_DAYS_42_NEXT_PAGE";
	
	/**
	 * EXTRA_GOWIDGET_THEME_PACKAGE and EXTRA_GOWIDGET_THEME_BILLING_OVERDUE are separate keys, so
	 * one intent can carry both values side by side without one overwriting the other.
	 */
	public static final String EXTRA_GOWIDGET_THEME_PACKAGE = "extra_gowidget_theme_package";
	public static final String EXTRA_GOWIDGET_THEME_BILLING_OVERDUE = "extra_gowidget_theme_billing_overdue";
	
	/**收到主题优惠券通知的广播*/
	public static final String ACTION_RECEIVE_THEME_COUPON_NOTIFICATION = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_RECEIVE_THEME_COUPON_NOTIFICATION";
	

	/**主题皮肤包商城购买成功的广播 **/
	public static final String ACTION_THEME_PURCHASE_SUCCESS = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_THEME_PURCHASE_SUCCESS";
	/**
	 * The key text does not start with the action's prefix; it is a plain lowercase extra name,
	 * matched only by exact equality on both sides.
	 */
	public static final String EXTRA_PURCHASE_THEME_PACKAGE_NAME = "extra_purchase_theme_package_name";

	public static final String EXTRA_THEME_CHANGE_TYPE = "extra_theme_change_type";
	/**
	 * These two codes are plain ints, not strings, so checks compare numbers. For example, a value
	 * of 2 equals THEME_CHANGE_TYPE_GOWIDGET and a value of 1 equals
	 * THEME_CHANGE_TYPE_SYSTEMWIDGET. The two must stay distinct for such a check to tell them
	 * apart.
	 */
	public static final int THEME_CHANGE_TYPE_SYSTEMWIDGET = 1;
	public static final int THEME_CHANGE_TYPE_GOWIDGET = 2;
	/**
	 * Holds the text of the system's SIM state broadcast action, written here as a literal, so
	 * filters built with it match that platform broadcast.
	 */
	public static final String ACTION_SIM_STATE_CHANGED = "android.intent.action.SIM_STATE_CHANGED";
	/**
	 * Uses a dotted prefix that no other action in this interface shares, so grouping or matching
	 * actions by prefix would miss it.
	 */
	public static final String ACTION_TO_GOOGLE_PLAY = "com.jiubang.action.TO_GOOGLE_PLAY";
	/**背景更换完成*/
	public static final String ACTION_BACKGROUND_CHANGE_FINISH = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_BACKGROUND_CHANGE_FINISH";
	/**通知动态壁纸设置修改*/
	public static final String ACTION_LIVE_WALLPAPER_SETTINGS_CHANGE = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_LIVE_WALLPAPER_SETTINGS_CHANGE";
	/**打开系统应用详情设置*/
	public static final String ACTION_SETTINGS = "android.settings.APPLICATION_DETAILS_SETTINGS";
	
	/**充电锁屏开启通知*/
	public static final String ACTION_OPEN_CHARGE_LOCKER = "com.action.open.chargerlocker";
	
	/**充电锁屏关闭通知*/
	public static final String ACTION_CLOSE_CHARGE_LOCKER = "com.action.close.chargerlocker";
	
	/**预报提醒**/
	public static final String ACTION_FORECAST_REMIND = "com.widget.theme.app.action_forecast_remind";
	
	
	/**设备管理器状态改变的广播**/
	public static final String ACTION_DEVICE_POLICY_MANAGER_STATE_CHANGED = "android.app.action.DEVICE_POLICY_MANAGER_STATE_CHANGED";
	
	/**
	 * This action, ACTION_SCREEN_BACKGROUND_PREVIEW_DONE and ACTION_BACKGROUND_CHANGE_FINISH are
	 * separate strings. A receiver that needs several of these background events must register for
	 * each one.
	 */
	public static final String ACTION_SCREEN_BACKGROUND_LOADING_FINISH = "com.gau.go.launcherex.gowidget.weatherwidget.ACTION_SCREEN_BACKGROUND_LOADING_FINISH";
	
	/** 设置项改变  **/
	public static final String EXTRA_SETTING_KEY = "extra_setting_key";
	/**
	 * One bare action covers every setting change, so its text alone does not tell one setting
	 * from another. Any receiver filtered on it is woken for each such broadcast.
	 */
	public static final String ACTION_SETTING_VALUE_CHANGE = "action_setting_value_change";
	

}

package a.dongfang.weather.constants;

/**
 * 管理包名的类
 */
public class PackageName {
	// 微件主包包名
	public static final String PACKAGE_NAME = "com.widget.theme.app";

}

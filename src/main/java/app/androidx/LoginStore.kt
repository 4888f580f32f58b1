/*
 * Keeps the login info as one fastjson string under a fixed key in Stores; get returns null when
 * nothing was saved or the stored string is empty.
 */
package app.androidx

import com.alibaba.fastjson.JSON
import com.galnera.widget.data.LoginInfo
import com.galnera.widget.util.stores.Stores

object LoginStore {
    private const val KEY_LOGIN = "LOGIN_INFO"

    fun save(info: LoginInfo) {
        Stores.putString(KEY_LOGIN, JSON.toJSONString(info))
    }

    fun get(): LoginInfo? {
        val json = Stores.getString(KEY_LOGIN, "")
        return if (json.isNullOrEmpty()) null else JSON.parseObject(json, LoginInfo::class.java)
    }
}

/*
 * Saves a WeChat-bound LoginInfo through LoginStore each time run is called.
 */
package com.galnera.widget.activity.subscribe.repository

import app.androidx.LoginStore
import com.galnera.widget.data.LoginInfo

class BindWechatLoginSave(private val info: LoginInfo) {

    suspend fun run() {
        LoginStore.save(info)
    }
}

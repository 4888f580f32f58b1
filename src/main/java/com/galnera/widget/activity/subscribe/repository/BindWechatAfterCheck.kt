/*
 * Binds a WeChat account with an auth code and applies the returned login across the app. run
 * sends the bind request, base64-decodes and AES-decrypts the reply, and parses it as a LoginInfo.
 * It then saves the login on the main dispatcher, tracks analytics, caches the login as JSON,
 * refreshes work jobs and the shared view model, and marks the login state SUCCESS. Missing data
 * or a failed decode marks the state FAILED.
 */
package com.galnera.widget.activity.subscribe.repository

import app.androidx.Analytics
import app.androidx.cipherKey
import app.androidx.decodeBase64
import app.androidx.decryptAes
import app.androidx.toJsonString
import com.alibaba.fastjson.JSON
import com.galnera.widget.activity.icon.vm.SharedViewModel
import com.galnera.widget.activity.icon.vm.sharedViewModel
import com.galnera.widget.data.LoginInfo
import com.galnera.widget.data.LoginReqDto
import com.galnera.widget.data.WeiXinLoginInfo
import com.galnera.widget.util.WorkJobManager
import com.galnera.widget.util.logger.Logger
import com.galnera.widget.util.stores.Stores
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindWechatAfterCheck(private val code: String, private val repository: PayRepository) {

    suspend fun run(): Result<Boolean> = kotlin.runCatching {
        val result = repository.buyApi().bindWechat(LoginReqDto(loginType = "WECHAT", loginInfo = WeiXinLoginInfo(code = code)))

        Logger.log("PayRepository", "response bindWechat  = ${result}")
        // A null result or null data stops the run here with FAILED, and nothing is saved.
        val data = result?.data ?: return@runCatching sharedViewModel().loginState().updateState(SharedViewModel.LoginState.FAILED)

        // The response payload is encoded and encrypted; decode and decrypt it before parsing
        val info = runCatching {
            val json = decryptAes(decodeBase64(data), cipherKey(), cipherKey())
            Logger.log("Jsondecode", json)
            json?.let { JSON.parseObject(it, LoginInfo::class.java) }
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()

        Logger.log("PayRepository", "parseStr bindWechat = ${info}")
        if (info == null) return@runCatching sharedViewModel().loginState().updateState(SharedViewModel.LoginState.FAILED)
        // withContext suspends until the save completes, so the login is stored before every later
        // write and refresh.
        withContext(Dispatchers.Main.immediate) {
            BindWechatLoginSave(info).run()
        }
        Analytics.track("login_wechat")
        Stores.putString("LAST_WECHAT_SESSION", toJsonString(info))
        WorkJobManager.refresh()
        Stores.putBoolean("VIP_DIALOG", true)
        sharedViewModel().refresh()
        sharedViewModel().loginState().updateState(SharedViewModel.LoginState.SUCCESS)
    }.onFailure {
        it.printStackTrace()
    }
}

/*
 * Login request body: a login type plus the WeChat info it carries.
 */
package com.galnera.widget.data

data class LoginReqDto(val loginType: String, val loginInfo: WeiXinLoginInfo)

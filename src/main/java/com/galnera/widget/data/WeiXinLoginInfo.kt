/*
 * Wraps the code string that LoginReqDto sends as loginInfo.
 */
package com.galnera.widget.data

data class WeiXinLoginInfo(val code: String)

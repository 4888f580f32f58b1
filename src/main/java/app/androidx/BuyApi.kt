/*
 * Retrofit service with two suspending POST calls, one for binding an account and one for ordering
 * a SKU. Each call sends its body and returns the server's BaseResult, which may be null.
 */
package app.androidx

import com.galnera.widget.data.BaseResult
import com.galnera.widget.data.LoginReqDto
import com.galnera.widget.data.WechatSku
import retrofit2.http.Body
import retrofit2.http.POST

interface BuyApi {
    /** data: the encrypted LoginInfo of the WeChat account of the code. */
    @POST("user/bind/wechat")
    suspend fun bindWechat(@Body body: LoginReqDto): BaseResult?

    /** data: the encrypted WechatPayReq of an order for the SKU. */
    @POST("pay/wechat/sku")
    suspend fun getWechatSku(@Body body: WechatSku): BaseResult?
}

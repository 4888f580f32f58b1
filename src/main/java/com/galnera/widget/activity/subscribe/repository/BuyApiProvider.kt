/*
 * Supplies a BuyApi service from the shared RxClient each time this object is invoked as a
 * function.
 */
package com.galnera.widget.activity.subscribe.repository

import app.androidx.BuyApi
import com.galnera.widget.http.RxClient

object BuyApiProvider : ()->BuyApi{
    override operator fun invoke(): BuyApi {
        return RxClient.instance.createService("Android-Theme", BuyApi::class.java)!!
    }
}

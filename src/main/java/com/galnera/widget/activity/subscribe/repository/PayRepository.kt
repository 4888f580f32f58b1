/*
 * Hands out a new BuyApiProvider as the BuyApi on every call.
 */
package com.galnera.widget.activity.subscribe.repository

import app.androidx.BuyApi

class PayRepository {
    fun buyApi(): BuyApi = BuyApiProvider()
}

/*
 * Fetches WeChat SKU details for one skuId from the repository's purchase API on each run.
 */
package com.galnera.widget.activity.subscribe.repository

import com.galnera.widget.data.WechatSku

class WechatSkuRequest(private val repository: PayRepository, private val skuId: Int) {

    suspend fun run() = repository.buyApi().getWechatSku(WechatSku(skuId))
}

/*
 * Request body naming the product to buy by its integer skuId.
 */
package com.galnera.widget.data

data class WechatSku(val skuId: Int)

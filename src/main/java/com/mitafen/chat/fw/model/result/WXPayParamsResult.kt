/*
 * Immutable bundle of six payment parameter strings, compared and copied by value.
 */
package com.mitafen.chat.fw.model.result

data class WXPayParamsResult(
    val mchid: String,
    val nonceStr: String,
    val prepayId: String,
    val serial_no: String,
    val signature: String,
    val timestamp: String
)

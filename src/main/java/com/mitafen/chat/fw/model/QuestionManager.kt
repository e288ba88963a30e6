/*
 * Fetches the quick-question list over the network and stores it as JSON in MMKV under
 * "quickList". Readers of that key see it only after a request has succeeded.
 */
package com.mitafen.chat.fw.model

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.mitafen.chat.fw.model.result.QuickQuestion
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener

/**
 * @description :问题管理
 */
object QuestionManager {

    /**
     * 请求快捷问题并保存到 MMKV
     */
    fun requestQuickList() {
        Network.requestQuickList(0, object : NetworkListener<List<QuickQuestion>> {
            override fun onStart() {
            }

            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
            }

            // Start and failure callbacks do nothing, so on failure or a null body the previously
            // stored list stays in MMKV unchanged.
            override fun onResponse(data: List<QuickQuestion>?) {
                data?.also {
                    MMKV.defaultMMKV().putString("quickList", Gson().toJson(it))
                }
            }
        })
    }
}

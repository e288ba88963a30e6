/*
 * Keeps the membership product list as JSON in MMKV under "gradeList". requestGradeList fetches
 * the list and overwrites that key. getCache parses whatever is stored, so it returns the newest
 * successful response once one has arrived, and the built-in default list before that.
 */
package com.mitafen.chat.fw.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.mitafen.chat.fw.model.result.GradeItem
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener

/**
 * @description :会员列表信息管理
 */
object GradeListManager {

    /**
     * 获取缓存中的会员产品列表
     */
    fun getCache(): List<GradeItem>? {
        // This three-item list is returned only when MMKV has no "gradeList" entry yet, such as on
        // first launch before any request succeeds.
        var gradeList =
            "[{\"amount\":1,\"createTime\":0,\"day\":7,\"description\":\"7天不限制使用量\",\"id\":2,\"level\":2,\"name\":\"VIP体验周\",\"productId\":\"7day_vip_price\",\"status\":1,\"updateTime\":0},{\"amount\":30,\"createTime\":0,\"day\":30,\"description\":\"30天不限制使用量\",\"id\":3,\"level\":3,\"name\":\"VIP 包月\",\"productId\":\"month_vip_price\",\"status\":1,\"updateTime\":0},{\"amount\":188,\"createTime\":0,\"day\":365,\"description\":\"一年不限制使用量\",\"id\":4,\"level\":4,\"name\":\"VIP 包年\",\"productId\":\"year_vip_price\",\"status\":1,\"updateTime\":0}]\n"
        // Gson parses into a List<GradeItem> through TypeToken, so the element type survives
        // erasure.
        return Gson().fromJson(
            MMKV.defaultMMKV().getString("gradeList", gradeList),
            object : TypeToken<List<GradeItem>>() {}.type
        )
    }

    /**
     * 请求产品列表并保存到 MMKV
     */
    fun requestGradeList() {
        Network.requestGradeList(object : NetworkListener<List<GradeItem>> {
            override fun onStart() {
            }

            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
            }

            override fun onResponse(data: List<GradeItem>?) {
                // A null body and every failure leave the cached list as it was.
                data?.also {
                    MMKV.defaultMMKV().putString("gradeList", Gson().toJson(it))
                }
            }
        })
    }
}

/*
 * Holds login state and the current user's profile in process memory, with the token and phone
 * stored in MMKV. updateToken writes only to MMKV, and checkLoginStatus reads both keys back into
 * token, phone and isLogin. It must therefore run after updateToken for those fields to change.
 * requestUserInfo fills userInfoResult from the network, and the getters and mine() read from it.
 * logout resets the fields and removes both MMKV keys.
 */
package com.mitafen.chat.fw.model

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.mitafen.chat.feature.chat.model.UserInfo
import com.mitafen.chat.fw.model.result.User
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener

/**
 * @description :用户信息管理
 */
object UserInfoManager {
    /**
     * updateToken stores this instead of an empty or null token, so the token key is never written
     * empty.
     */
    private const val DEF_TOKEN = "def_tk"
    private const val MMKV_KEY_TOKEN = "tk"
    private const val MMKV_KEY_PHONE = "ph"

    // 是否登录
    var isLogin: Boolean = false

    // token
    var token: String = ""

    // 手机号
    var phone: String = ""

    // 用户 id
    var userId: Int? = null

    // 用户信息,如果未登录则为 null
    var userInfoResult: User? = null

    // 具体用户聊天
    val chatUser: UserInfo = object : UserInfo() {
        init {
            avatarId = com.mitafen.chat.R.mipmap.ic_chat_avatars_def
        }
    }

    // 用户自己的信息
    private var mine: UserInfo? = null

    /**
     * 检查是否已经登录
     * @return true 代表已登录，false 代表未登录
     */
    fun checkLoginStatus(): Boolean {
        // The only place the in-memory token and phone are loaded from storage.
        token = MMKV.defaultMMKV().getString(MMKV_KEY_TOKEN, "") ?: ""
        phone = MMKV.defaultMMKV().getString(MMKV_KEY_PHONE, "") ?: ""
        // Both values must be non-empty. A stored token with an empty phone counts as logged out.
        isLogin = (token.isNotEmpty() && phone.isNotEmpty())
        return isLogin
    }

    /**
     * 更新 token 到本地
     * @param token 新的 token
     */
    fun updateToken(token: String?, phone: String?) {
        if (!token.isNullOrEmpty()) //更新 token
            MMKV.defaultMMKV().putString(MMKV_KEY_TOKEN, token)
        else // 恢复默认的 token
            MMKV.defaultMMKV().putString(MMKV_KEY_TOKEN, DEF_TOKEN)
        // 更新手机号
        MMKV.defaultMMKV().putString(MMKV_KEY_PHONE, if (!phone.isNullOrEmpty()) phone else "")
    }

    /**
     * 清除已存储 token
     */
    private fun clearToken() {
        token = ""
        phone = ""
        // Removes both keys from storage in addition to blanking the fields, so a later
        // checkLoginStatus reports logged out.
        MMKV.defaultMMKV().remove(MMKV_KEY_TOKEN).remove(MMKV_KEY_PHONE).apply()
    }

    /**
     * 退出登录
     */
    fun logout() {
        isLogin = false
        clearToken()
        // The logged-out user's profile goes too, so no name or avatar of theirs stays shown.
        userInfoResult = null
        mine = null
    }

    fun getNickName(): String? {
        // Returns an empty string, not null, while no profile is loaded.
        return userInfoResult?.nickName ?: ""
    }

    fun getAvatarIconUrl(): String? {
        return userInfoResult?.avatar
    }

    fun getRegisterDay(): Int {
        // -1 means no profile has been loaded.
        return userInfoResult?.registerDay ?: -1
    }

    fun getUserLevel(): Int {
        return userInfoResult?.gradeLevel ?: 0
    }

    fun getVipDay(): String {
        return userInfoResult?.vipDay ?: ""
    }

    /**
     * 请求更新用户信息
     */
    fun requestUserInfo() {
        Network.requestUserInfo(object : NetworkListener<User> {
            override fun onStart() {
            }

            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
            }

            // A null result also clears userInfoResult. mine() then rebuilds the cached UserInfo
            // only if it has no avatar URL yet.
            override fun onResponse(result: User?) {
                userInfoResult = result
                mine(userInfoResult?.avatar)
            }

        })
    }

    /**
     * 返回用户自己的信息
     * [iconUrl] 当头像没准备好时候的设置的默认头像地址
     */
    fun mine(iconUrl: String? = null): UserInfo {
        // The object is rebuilt only when none is cached or its avatar URL is empty. Once a URL is
        // set, later iconUrl arguments are ignored until logout clears it.
        if (mine == null || TextUtils.isEmpty(mine!!.avatarIconUrl)) {
            mine = object : UserInfo() {
                init {
                    isMe = true
                    avatarId = com.mitafen.chat.R.mipmap.ic_mine_avatar_def
                    // The loaded profile's avatar takes priority over the argument. For example,
                    // with no profile loaded, mine("a.png") gets "a.png", and a later
                    // mine("b.png") still returns that same object.
                    avatarIconUrl = (
                        if (!TextUtils.isEmpty(UserInfoManager.getAvatarIconUrl())) UserInfoManager.getAvatarIconUrl() else iconUrl
                    )
                }
            }
        }

        return mine!!
    }
}

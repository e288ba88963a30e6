package com.mitafen.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import apphost.AndroidVm
import com.mitafen.chat.feature.vip.ui.VipDialog
import com.mitafen.chat.fw.model.BaseResult
import com.mitafen.chat.fw.model.DatabaseService
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.fw.model.result.UserLoginResult
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * What every test needs: the stub backend (one per Robolectric sandbox, before Network is first
 * used), app state left by an earlier test cleared, and the main looper run while the network works.
 */
object TestSupport {
    /**
     * Lazy, so the backend starts once per sandbox. prepare() runs before anything can make the
     * Retrofit client, and the base URL property is set before the server is handed out.
     */
    val server: StubServer by lazy {
        AndroidVm.prepare()
        StubServer.start().also { System.setProperty("network.baseUrl", it.baseUrl()) }
    }

    /** Call first in each test (@Before). */
    fun setUp() {
        // Reading the property is what starts the server on the first test.
        server
        UserInfoManager.logout()
        UserInfoManager.userId = null
        VipDialog.currentDialog = null
        // Clears the static mInstance by reflection, so no test gets a database object left by an
        // earlier test.
        DatabaseService::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds; false when it didn't within [millis]. */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        // done is checked before any idling, so a condition that already holds returns true at
        // once. The deadline is checked only between rounds, so a call can overrun by one round.
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            // The sleep lets the network threads answer, and idle() then runs the callbacks they
            // posted to the main looper.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return true
    }

    /** Logs in through the app's Network and UserInfoManager, as the phone login screen does. */
    fun login(phone: String = "13800000000") {
        var sent = false
        Network.requestSmsCheckCode(phone, listener { sent = true })
        check(idleUntil { sent })
        var result: BaseResult<UserLoginResult>? = null
        // The code is read from the server only after the SMS request was answered, so it exists
        // by then.
        Network.requestUserLogin(null, phone, server.smsCode(phone), listener { result = it })
        check(idleUntil { result != null })
        // A failed login also reaches the listener as null. The wait above then times out and
        // check() throws before this line.
        UserInfoManager.updateToken(result!!.data!!.token, phone)
        UserInfoManager.checkLoginStatus()
    }

    /** Starts the activity that [from] asked for, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        // Consumes the intent. If nothing was started, the intent is null and this throws.
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T> listener(onResponse: (T?) -> Unit) = object : NetworkListener<T> {
        override fun onStart() {}
        override fun onResponse(result: T?) = onResponse(result)
        // Failures reach the callback as null, the same as an empty answer, so callers cannot tell
        // the two apart.
        override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) = onResponse(null)
    }

    val app get() = RuntimeEnvironment.getApplication()
}

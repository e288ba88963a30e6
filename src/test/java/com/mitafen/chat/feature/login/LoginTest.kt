/*
 * Exercises the login screens on their own. It covers the selector's agreement check and its
 * links, the phone form's button rules and countdown, checking the code against the stub server,
 * and what happens when the server rejects a stored token. Screens are built directly with
 * Robolectric, and the next started activity is followed wherever the app moves on. Toasts are
 * read through the aliased getTextOfLatestToast.
 */
package com.mitafen.chat.feature.login

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.mitafen.chat.R
import com.mitafen.chat.TestSupport
import com.mitafen.chat.feature.login.ui.*
import com.mitafen.chat.feature.profile.ui.WebViewActivity
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.fw.model.param.ChatV2Params
import com.mitafen.chat.fw.model.result.ChatResult
import com.mitafen.chat.fw.network.Network
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast as toast
import java.time.Duration

/** Login selector, phone login, web page and expired login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() = TestSupport.setUp()

    @Test
    fun selectorNeedsTheAgreement() {
        val selector = buildActivity(LoginSelectorActivity::class.java).setup().get()
        val click = { id: Int -> selector.findViewById<View>(id).performClick() }
        // With the agreement not ticked, login only shows a toast and starts nothing.
        click(R.id.login)
        assertEquals(selector.getString(R.string.text_please_see_protocl), toast())
        assertNull(shadowOf(selector).nextStartedActivity)
        click(R.id.checkbox_protocol)
        click(R.id.login)
        TestSupport.follow(selector, LoginPhoneActivity::class.java)
        // The WeChat button only shows the toast saying WeChat is not installed.
        click(R.id.login_weixin_btn)
        assertEquals(selector.getString(R.string.text_please_install_weixin), toast())
        click(R.id.close)
        assertTrue(selector.isFinishing)
    }

    @Test
    fun webPageLoadsItsUrl() {
        val selector = buildActivity(LoginSelectorActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.protocol_4).performClick()
        val page = TestSupport.follow(selector, WebViewActivity::class.java)
        val url = shadowOf(page.findViewById<WebView>(R.id.page_web_view)).lastLoadedUrl
        // The WebView must load the url passed in the intent, here the privacy page.
        assertTrue(url == page.intent.getStringExtra("url") && url.endsWith("privacy.html"))
        page.findViewById<View>(R.id.titlebar_left_button).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun phoneLoginWithTheServersCode() {
        val phone = "13900000001"
        val screen = buildActivity(LoginPhoneActivity::class.java).setup().get()
        val (number, code, send, login) = listOf(R.id.input_phone_no, R.id.input_sms_check_code, R.id.btn_get_sms_check_code, R.id.btn_login_phone)
            .map { screen.findViewById<TextView>(it) }
        // Ten digits plus a six-digit code leave both buttons disabled. The full eleven-digit
        // number enables them, and a five-digit code disables login again.
        number.text = phone.drop(1)
        code.text = "123456"
        assertFalse(send.isEnabled || login.isEnabled)
        number.text = phone
        assertTrue(send.isEnabled && login.isEnabled)
        code.text = "12345"
        assertFalse(login.isEnabled)
        send.performClick()
        // Sending makes the stub server hold a code for the phone, which the test reads later in
        // place of an SMS.
        assertTrue(TestSupport.idleUntil { TestSupport.server.smsCode(phone) != null })
        // Moves the looper clock one second and runs whatever falls due.
        val tick = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        tick()
        // One second in, the label shows the 60-second countdown.
        assertEquals("60秒后重新获取", send.text.toString())
        // Setting the number again must not enable the button while the countdown runs.
        number.text = phone
        assertFalse(send.isEnabled)
        // Sixty more seconds end the countdown.
        repeat(60) { tick() }
        assertTrue(send.isEnabled)

        val right = TestSupport.server.smsCode(phone)
        // Picks a code that can't be the right one.
        code.text = if (right == "000000") "111111" else "000000"
        login.performClick()
        assertTrue(TestSupport.idleUntil { toast() == "验证码错误" })
        // A wrong code keeps the screen open and the user logged out.
        assertFalse(screen.isFinishing || UserInfoManager.checkLoginStatus())
        code.text = right
        login.performClick()
        assertTrue(TestSupport.idleUntil { screen.isFinishing })
        assertTrue(UserInfoManager.checkLoginStatus() && UserInfoManager.phone == phone)
    }

    @Test
    fun unknownTokenLogsOut() {
        TestSupport.login()
        // Replaces the token with one the server doesn't know.
        UserInfoManager.updateToken("unknown", UserInfoManager.phone)
        UserInfoManager.checkLoginStatus()
        var done = false
        // A failure also ends the wait, because the listener calls back with null.
        Network.requestChatV2(ChatV2Params(question = "你好"), TestSupport.listener<ChatResult> { done = true })
        assertTrue(TestSupport.idleUntil { done })
        // The rejected token logs the user out.
        assertFalse(UserInfoManager.isLogin || UserInfoManager.checkLoginStatus())
        assertEquals("用户未登录/登录信息已经过期。请重新登陆", toast())
    }
}

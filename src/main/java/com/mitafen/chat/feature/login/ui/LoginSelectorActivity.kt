/*
 * Offers phone login or WeChat login behind an agreement checkbox, whose state is held in isAgree.
 * onCreate wires six views to LoginSelectorClickListener instances, and the companion's static
 * handlers take the activity as a parameter and act on its fields. Phone login opens
 * LoginPhoneActivity, WeChat login sends an auth request through the WeChat SDK, and the two
 * protocol links open WebViewActivity with a page given in the "url" extra. onResume closes the
 * screen once UserInfoManager reports a login.
 */
package com.mitafen.chat.feature.login.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.mitafen.chat.R
import com.mitafen.chat.feature.profile.ui.WebViewActivity
import com.mitafen.chat.fw.model.UserInfoManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Lets the user choose phone login or WeChat one-key login; both need the agreement accepted.
 */
class LoginSelectorActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is attached; the handlers read it through the
     * activity they are given.
     */
    private lateinit var checkBoxProtocol: CheckBox

    // 是否同意用户协议和隐私政策
    private var isAgree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_selector)

        checkBoxProtocol = findViewById(R.id.checkbox_protocol)
        // The second argument selects the action: 0 phone login, 1 one-key login, 2 user
        // agreement, 3 privacy policy, 4 agree check, 5 close.
        findViewById<View>(R.id.login).setOnClickListener(LoginSelectorClickListener(this, 0))
        findViewById<View>(R.id.login_weixin_btn).setOnClickListener(LoginSelectorClickListener(this, 1))
        findViewById<View>(R.id.protocol_2).setOnClickListener(LoginSelectorClickListener(this, 2))
        findViewById<View>(R.id.protocol_4).setOnClickListener(LoginSelectorClickListener(this, 3))
        checkBoxProtocol.setOnClickListener(LoginSelectorClickListener(this, 4))
        findViewById<View>(R.id.close).setOnClickListener(LoginSelectorClickListener(this, 5))
    }

    override fun onResume() {
        super.onResume()
        // Back from a successful login: close so the user returns to the main screen.
        if (UserInfoManager.checkLoginStatus()) {
            finish()
        }
    }

    companion object {

        // 微信开放平台应用 ID
        const val WX_APP_ID = "YOUR_WX_APP_ID"

        @JvmStatic
        fun onPhoneLoginClick(activity: LoginSelectorActivity, view: View) {
            // Both login paths test isAgree, not the checkbox, so the two must be kept equal as
            // onAgreeCheckClick does.
            if (!activity.isAgree) {
                Toast.makeText(activity, R.string.text_please_see_protocl, Toast.LENGTH_SHORT).show()
                return
            }
            activity.startActivity(Intent(activity, LoginPhoneActivity::class.java))
        }

        @JvmStatic
        fun onOneKeyLoginClick(activity: LoginSelectorActivity, view: View) {
            if (!activity.isAgree) {
                Toast.makeText(activity, R.string.text_please_see_protocl, Toast.LENGTH_SHORT).show()
                return
            }
            // The API object is created on each click with WX_APP_ID; VipActivity uses the same
            // constant for its pay requests.
            val api = WXAPIFactory.createWXAPI(activity, WX_APP_ID)
            if (!api.isWXAppInstalled) {
                Toast.makeText(activity, R.string.text_please_install_weixin, Toast.LENGTH_SHORT).show()
                return
            }
            // WeChat answers with the auth code, which logs in through Network.requestWXLogin.
            val req = SendAuth.Req()
            // snsapi_userinfo asks for the user-info scope; WeChat returns state unchanged in its
            // response, so the reply can be matched to this request.
            req.scope = "snsapi_userinfo"
            req.state = "login"
            api.sendReq(req)
        }

        @JvmStatic
        fun onUserAgreementClick(activity: LoginSelectorActivity, view: View) {
            // "url" is the extra WebViewActivity reads to choose the page it loads.
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("url", "http://www.chat-app.example/service.html")
            )
        }

        @JvmStatic
        fun onPrivacyPolicyClick(activity: LoginSelectorActivity, view: View) {
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("url", "http://www.chat-app.example/privacy.html")
            )
        }

        @JvmStatic
        fun onAgreeCheckClick(activity: LoginSelectorActivity, view: View) {
            // The box already toggles itself on click. Writing the flag back afterwards keeps the
            // box equal to isAgree even if the two had drifted apart.
            activity.isAgree = !activity.isAgree
            activity.checkBoxProtocol.isChecked = activity.isAgree
        }

        @JvmStatic
        fun onCloseClick(activity: LoginSelectorActivity, view: View) {
            activity.finish()
        }
    }
}

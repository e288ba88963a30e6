/*
 * Runs a phone-number login screen: an 11-character phone number enables the request for an SMS
 * code, and a 6-character code then enables login. Text watchers on both fields call check() on
 * each edit to switch the two buttons on or off. A once-per-second countdown, posted through a
 * main-looper Handler, keeps the code button disabled while isCountdown is set. The companion's
 * handlers make the network calls. The code request starts the countdown when it begins and cuts
 * it short on failure, and a successful login stores the token, fires follow-up requests and
 * closes the screen.
 */
package com.mitafen.chat.feature.login.ui

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.mitafen.chat.R
import com.mitafen.chat.databinding.ActivityLoginPhoneBinding
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.fw.model.BaseResult
import com.mitafen.chat.fw.model.GradeListManager
import com.mitafen.chat.fw.model.QuestionManager
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.fw.model.result.UserLoginResult
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener

import statusbar.StatusBarHelper

class LoginPhoneActivity : AppCompatActivity() {

    /**
     * Set in onCreate; the companion handlers reach the fields and buttons through it, so they
     * must not run before onCreate.
     */
    lateinit var binding: ActivityLoginPhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarStyle(this)
        StatusBarHelper.applyStatusBarTextStyle(this)

        mHandler = object : Handler(mainLooper) {}
        binding = ActivityLoginPhoneBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)

        binding.inputPhoneNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The watcher is detached while check() runs and reattached afterwards, so a text
                // change made during the check does not re-enter this callback.
                binding.inputPhoneNo.removeTextChangedListener(this)
                check()
                binding.inputPhoneNo.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable) {
                // Do nothing, as we're only interested in changes
            }
        })
        binding.inputPhoneNo.requestFocus()
        binding.inputSmsCheckCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.inputSmsCheckCode.removeTextChangedListener(this)
                check()
                binding.inputSmsCheckCode.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable) {
                // Do nothing, as we're only interested in changes
            }
        })
        // Both buttons start disabled because both fields start empty; only check() enables them,
        // once the lengths match.
        binding.btnGetSmsCheckCode.isEnabled = false
        binding.btnLoginPhone.isEnabled = false

        binding.btnGetSmsCheckCode.setOnClickListener(LoginPhoneClickListener(this, 0))
        binding.btnLoginPhone.setOnClickListener(LoginPhoneClickListener(this, 1))
        binding.close.setOnClickListener(LoginPhoneClickListener(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A countdown still running ends with the screen.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Lengths are counted after trim(): 11 digits plus a trailing space still enable the code
     * button, while a 5-character code keeps login disabled whatever the phone field holds.
     */
    private fun check() {
        if (isCountdown) {
            binding.btnGetSmsCheckCode.isEnabled = false
        } else {
            binding.btnGetSmsCheckCode.isEnabled = binding.inputPhoneNo.text.toString().trim().length == 11
        }
        binding.btnLoginPhone.isEnabled = binding.inputSmsCheckCode.text.toString().trim().length == 6 && binding.inputPhoneNo.text.toString().trim().length == 11
    }

    /**
     * Bound to the main looper in onCreate, so every countdown tick runs on the UI thread and can
     * touch views.
     */
    private lateinit var mHandler: Handler

    /**
     * Seconds left to show; set back to 60 when the countdown reaches zero, so the next request
     * starts fresh.
     */
    private var mCountdown = 60
    /**
     * Starting from 60, the first tick, one second after startCountdown, shows 60 and leaves 59.
     * The tick that shows 1 leaves 0, and the next one, about 61 seconds after the start, restores
     * the label and ends the countdown.
     */
    private val mCountdownRunnable: () -> Unit = {
        if (mCountdown == 0) {
            binding.btnGetSmsCheckCode.setText("重新获取")

            // isCountdown must be cleared before check(), or check() would keep the code button
            // disabled.
            stopCountdown()
            check()

            mCountdown = 60
        } else {
            binding.btnGetSmsCheckCode.text = "${mCountdown}秒后重新获取"
            mCountdown--
            binding.btnGetSmsCheckCode.isEnabled = false
            continueCountdown()
        }
    }

    /**
     * True from startCountdown until the count reaches zero; check() reads it to hold the code
     * button off.
     */
    private var isCountdown = false

    private fun continueCountdown() {
        mHandler.postDelayed(Function0Runnable(mCountdownRunnable, 2), 1000)
    }

    private fun stopCountdown() {
        mHandler.removeCallbacks(Function0Runnable(mCountdownRunnable, 1))
        isCountdown = false
    }

    internal fun updateButtonUI() {
        startCountdown()
    }

    fun startCountdown() {
        // The flag is set right after posting, so text edits made during the wait still leave the
        // code button disabled.
        mHandler.postDelayed(Function0Runnable(mCountdownRunnable, 0), 1000)

        isCountdown = true
    }

    companion object {

        @JvmStatic
        fun handleSendSmsClick(activity: LoginPhoneActivity, view: View) {
            // Disabled at once, before onStart is reported, so repeated taps do not reach this
            // handler again.
            activity.binding.btnGetSmsCheckCode.isEnabled = false
            Network.requestSmsCheckCode(activity.binding.inputPhoneNo.text.toString().trim(), object : NetworkListener<Any> {

                override fun onStart() {
                    activity.binding.inputSmsCheckCode.requestFocus()
                    // The countdown starts when the request begins, before any response;
                    // onFailure ends it.
                    activity.updateButtonUI()
                }

                override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
                    // No code was sent: the countdown ends at once and the button is offered again.
                    activity.mHandler.removeCallbacksAndMessages(null)
                    // With the count forced to 0, calling the tick directly takes its zero branch
                    // now. It restores the label, clears isCountdown, lets check() re-enable the
                    // button if the phone field still holds 11 characters, and resets the count to
                    // 60.
                    activity.mCountdown = 0
                    activity.mCountdownRunnable()
                }

                override fun onResponse(result: Any?) {

                }

            })
        }

        @JvmStatic
        fun handleLoginClick(activity: LoginPhoneActivity, view: View) {
            val userId = UserInfoManager.userId
            val phoneNum = activity.binding.inputPhoneNo.text.toString().trim()
            val smsCode = activity.binding.inputSmsCheckCode.text.toString().trim()
            Network.requestUserLogin(userId, phoneNum, smsCode, object : NetworkListener<BaseResult<UserLoginResult>> {

                // The button stays off while the request is in flight; onFailure and onResponse
                // both turn it back on.
                override fun onStart() {
                    activity.binding.btnLoginPhone.isEnabled = false
                }

                override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
                    activity.binding.btnLoginPhone.isEnabled = true
                }

                override fun onResponse(result: BaseResult<UserLoginResult>?) {
                    activity.binding.btnLoginPhone.isEnabled = true
                    if (result != null) {
                        // Success needs both OK_200 and non-null data; any other code shows the
                        // server's msg, and a null result only re-enables the button.
                        if (result.code == ConstValues.OK_200 && result.data != null) {
                            Toast.makeText(activity, R.string.toast_login_success, Toast.LENGTH_SHORT).show()
                            val loginResult = result.data
                            if (loginResult != null) {
                                UserInfoManager.isLogin = true
                                // Token and phone are stored first, then the follow-up requests
                                // are fired, and the screen finishes without waiting for them.
                                UserInfoManager.updateToken(loginResult.token, loginResult.user.phone)
                                UserInfoManager.requestUserInfo()

                                QuestionManager.requestQuickList()

                                GradeListManager.requestGradeList()

                                activity.finish()
                            }

                        } else {
                            Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            })
        }

        @JvmStatic
        fun handleCloseClick(activity: LoginPhoneActivity, view: View) {
            activity.finish()
        }

        /**
         * Each of these three helpers only invokes the given lambda at once on the caller's
         * thread; nothing is posted to the Handler.
         */
        @JvmStatic
        fun runStopCountdownTask(task: () -> Unit) {
            task.invoke()
        }

        @JvmStatic
        fun runStartCountdownTask(task: () -> Unit) {
            task.invoke()
        }

        @JvmStatic
        fun runContinueCountdownTask(task: () -> Unit) {
            task.invoke()
        }
    }
}

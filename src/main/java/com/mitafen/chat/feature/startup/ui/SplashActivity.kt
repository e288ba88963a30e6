/*
 * Shows a full-screen splash screen, starts background fetches of configuration data, and opens
 * MainActivity 3000 ms later. onCreate sets up the immersive window, launches getConfigData on
 * GlobalScope and posts the launch to mHandler. The launch runs after the fixed delay whether or
 * not the fetches have finished. onDestroy removes the pending launch, so a splash destroyed early
 * never opens MainActivity.
 */
package com.mitafen.chat.feature.startup.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import com.mitafen.chat.MainActivity
import com.mitafen.chat.databinding.ActivityStartupBinding
import com.mitafen.chat.feature.home.model.HomeDataCache
import com.mitafen.chat.fw.model.BaseResult
import com.mitafen.chat.fw.model.GradeListManager
import com.mitafen.chat.fw.model.QuestionManager
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import statusbar.StatusBarHelper

class SplashActivity : Activity() {

    private lateinit var binding: ActivityStartupBinding

    companion object {

        /**
         * Delay in milliseconds before MainActivity opens.
         */
        const val MAX_LONG_TIME = 3000L

        /**
         * 启动主 Activity
         */
        private fun SplashActivity.launchMainActivity() {
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            // Finishing the splash means pressing back from MainActivity does not return to this
            // screen.
            finish()
        }
    }

    /**
     * GlobalScope needs this opt-in; its coroutine is not tied to this activity, so the requests
     * keep running after the splash finishes.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window has no background and only the inflated layout
        // is drawn.
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Any change in system UI visibility re-applies the same three flags, so bars that
        // reappear are hidden again.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        StatusBarHelper.initImmersive(this)
        StatusBarHelper.initStatusBar(this)
        binding = ActivityStartupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 请求配置数据
        GlobalScope.launch { getConfigData() }

        // 延时隐藏闪屏，进行主页面跳转
        mHandler.postDelayed({ launchMainActivity() }, MAX_LONG_TIME)
    }

    /** Runs the delayed launch; a splash left before then launches nothing. */
    private val mHandler by lazy { Handler(mainLooper) }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, including the delayed launch of
        // MainActivity.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 获取配置数据
     */
    private fun getConfigData() {
        // 获取首页目录
        Network.requestCategoryList(object : NetworkListener<BaseResult<List<Category>>> {
            override fun onStart() {}

            // A null result is skipped, so nothing is saved to HomeDataCache.
            override fun onResponse(result: BaseResult<List<Category>>?) {
                // 将结果缓存到本地内存
                result?.run { HomeDataCache.save(this) }
            }

            // Failures are ignored, and no retry is made.
            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {}
        })

        // 获取用户信息
        UserInfoManager.requestUserInfo()

        // 获取快捷列表
        QuestionManager.requestQuickList()

        // 获取年级列表
        GradeListManager.requestGradeList()
    }
}

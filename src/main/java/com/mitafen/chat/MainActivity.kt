/*
 * Hosts the three-tab main screen: TabView reports tab tags to the listener, which puts a new
 * fragment into layout_content and gates the session and profile tabs on UserInfoManager.isLogin.
 * The listener must be set before the initial setCurrentTab, since that call loads the first
 * fragment. Back presses go through a double-press exit timer.
 */
package com.mitafen.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.umeng.analytics.MobclickAgent
import com.mitafen.chat.databinding.ActivityMainBinding
import com.mitafen.chat.feature.history.ui.SessionListFragment
import com.mitafen.chat.feature.home.ui.HomeFragment
import com.mitafen.chat.feature.login.ui.LoginSelectorActivity
import com.mitafen.chat.feature.profile.ui.ProfileFragment
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.utils.TitlebarManager
import statusbar.StatusBarHelper
import fragment.FragmentHelper

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always fall into the toast branch.
     */
    private var exitTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        actionBar?.hide()

        // Kept in the companion so code outside this activity can reach it; each onCreate replaces
        // it.
        titleBarManager = TitlebarManager(binding.mainTitlebar.root)
        StatusBarHelper.init(this)
        StatusBarHelper.applyPadding(this, binding.mainTitlebar.root)


        binding.navView.setOnTabChangeListener(object : TabView.OnTabChangeListener {
            override fun onTabChange(tag: String) {
                val fm = supportFragmentManager
                var fragment: Fragment
                when (tag) {
                    TAG_TAB_1 -> {
                        MobclickAgent.onEvent(this@MainActivity, "hometab_click")
                        fragment = HomeFragment()
                    }
                    TAG_TAB_2 -> {
                        MobclickAgent.onEvent(this@MainActivity, "session_click")
                        if (!UserInfoManager.isLogin)  {
                            // TabView has already moved its state to this tab, so reverting to tab
                            // 0 re-enters this listener with tab1 and puts a fresh HomeFragment in
                            // place before the login screen opens.
                            binding.navView.setCurrentTab(TAB_INDEX_1)
                            startActivity(Intent(this@MainActivity, LoginSelectorActivity::class.java))
                            return
                        }
                        fragment = SessionListFragment()
                    }
                    TAG_TAB_3 -> {
                        MobclickAgent.onEvent(this@MainActivity, "me_click")
                        if (!UserInfoManager.isLogin)  {
                            binding.navView.setCurrentTab(TAB_INDEX_1)
                            startActivity(Intent(this@MainActivity, LoginSelectorActivity::class.java))
                            return
                        }
                        fragment = ProfileFragment()

                    }
                    else -> {
                        return
                    }
                }
                FragmentHelper.replaceFragment(fm, R.id.layout_content, fragment)
            }
        })
        binding.navView.setCurrentTab(TAB_INDEX_1)
    }

    private fun exit() {
        // A press counts as the second one only if it comes within LIMIT_TIME_DOUBLE_BACK_EXIT ms
        // of the press that showed the toast.
        if (System.currentTimeMillis() - exitTime > ConstValues.LIMIT_TIME_DOUBLE_BACK_EXIT) {
            Toast.makeText(applicationContext, R.string.text_double_back_exit, Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            // Umeng is told the process is ending before finish and System.exit stop it.
            MobclickAgent.onKillProcess(this)
            this.finish()
            System.exit(0)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            // super is skipped for back, so the default back handling never starts and only exit()
            // decides.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from LoginSelectorActivity after a gated tab
        // sent the user there.
        UserInfoManager.checkLoginStatus()

    }

    fun setCurrentTab(index: Int) {
        binding.navView.setCurrentTab(index)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var titleBarManager: TitlebarManager? = null
        /**
         * These strings must equal the view tags on TabView's buttons, which TabView maps to the
         * TAB_INDEX values.
         */
        const val TAG_TAB_1 = "tab1"
        const val TAG_TAB_2 = "tab2"
        const val TAG_TAB_3 = "tab3"
        const val TAB_INDEX_1 = 0
        const val TAB_INDEX_2 = 1
        const val TAB_INDEX_3 = 2
        const val DEF_TAB_INDEX = TAB_INDEX_1
    }
}

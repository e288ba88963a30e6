/*
 * Robolectric tests that drive MainActivity and the screens it opens: login gates on the tabs, the
 * double-back exit, the consent dialog, the home cards, the Me tab, cache clearing, logout,
 * feedback and the uploaded-file list. Each test builds the activity through a Robolectric
 * controller and runs the main looper by hand, so every click is followed by idle() before any
 * assertion. State that comes from the test server is awaited with TestSupport.idleUntil. Tests
 * that need a user call TestSupport.login before building the activity, or resume it afterwards.
 */
package com.mitafen.chat

import android.content.Context
import android.content.DialogInterface.*
import android.os.Looper
import android.view.*
import android.view.View.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mitafen.chat.feature.chat.model.*
import com.mitafen.chat.feature.chat.ui.IMFragment
import com.mitafen.chat.feature.history.ui.SessionListFragment
import com.mitafen.chat.feature.home.model.HomeDataCache
import com.mitafen.chat.feature.home.ui.HomeFragment
import com.mitafen.chat.feature.login.ui.LoginSelectorActivity
import com.mitafen.chat.feature.profile.ui.*
import com.mitafen.chat.feature.vip.ui.VipActivity
import com.mitafen.chat.fw.listview.FragmentActivity
import com.mitafen.chat.fw.model.DatabaseService
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.network.Network
import java.io.File
import java.security.Permission
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** Tabs and exit, consent, home, Me, feedback, uploaded files and settings. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Each test that builds MainActivity sets this. The helpers below read views from it, so
    // calling them first throws an uninitialised-property error.
    private lateinit var main: MainActivity

    @Before
    fun setUp() = TestSupport.setUp()

    // Uses the same file name as SharedPreferencesHelper, so tests can set or check the "uminit"
    // flag the app reads.
    private val prefs get() = TestSupport.app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    // Runs every task queued on the paused main looper, such as fragment transactions, toasts and
    // dialog callbacks.
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(id: Int) = main.findViewById<View>(id).performClick().also { idle() }
    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.layout_content)
    // Takes the newest dialog, which must be a showing AppCompat AlertDialog, and presses the
    // given DialogInterface button. It returns the dialog so a test can compare instances.
    private fun answer(button: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).also {
        assertTrue(it.isShowing)
        it.getButton(button).performClick()
        idle()
    }

    @Test
    fun sessionsAndMeNeedALogin() {
        val controller = buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        // While logged out, tapping the sessions tab or the Me tab opens the login selector. The
        // tab stays unselected, and home keeps both its selection and HomeFragment.
        for (id in listOf(R.id.button_state2, R.id.button_state3)) {
            click(id)
            assertFalse(main.findViewById<View>(id).isSelected)
            assertEquals(LoginSelectorActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            assertTrue(main.findViewById<View>(R.id.button_state1).isSelected && shown() is HomeFragment)
        }
        TestSupport.login()
        UserInfoManager.isLogin = false // onResume reads it again
        controller.pause().resume()
        click(R.id.button_state2)
        assertTrue(shown() is SessionListFragment)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        main = buildActivity(MainActivity::class.java).setup().get()
        val back = { main.onKeyDown(KeyEvent.KEYCODE_BACK, null) }
        // System.exit would end the test JVM: a security manager makes it throw.
        System.setSecurityManager(object : SecurityManager() {
            // This check is left empty so every other permission check passes and only exit is
            // refused.
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) = throw SecurityException()
        })
        try {
            // The first press arms the exit. After 2.1 s the window has passed, so the second
            // press only shows the toast again.
            back()
            Thread.sleep(2100) // a wall-clock window
            ShadowToast.reset()
            back()
            assertEquals(main.getString(R.string.text_double_back_exit), ShadowToast.getTextOfLatestToast())
            assertFalse(main.isFinishing)
            // A third press inside the window finishes the activity and then calls System.exit,
            // which throws here. That is why isFinishing holds after the finally.
            assertThrows(SecurityException::class.java) { back() }
        } finally {
            // Removes the manager so no later code in this JVM runs under it.
            System.setSecurityManager(null)
        }
        assertTrue(main.isFinishing)
    }

    @Test
    fun consentAskedUntilAgreed() {
        // Clearing the prefs and both UMHelper flags puts the app in its first-run state.
        prefs.edit().clear().commit()
        UMHelper.hasAllInit = false
        UMHelper.hasPreInit = false
        val controller = buildActivity(MainActivity::class.java).setup()
        val refused = answer(BUTTON_NEGATIVE)
        // Refusing stores no flag, so the next resume asks again with a new dialog.
        assertNull(prefs.getString("uminit", null))
        controller.pause().resume()
        assertNotSame(refused, answer(BUTTON_POSITIVE))
        assertEquals("1", prefs.getString("uminit", null))
        // Agreeing stores "1", but full init only happens on the next resume, after which no
        // dialog is showing.
        assertFalse(UMHelper.hasAllInit)
        controller.pause().resume()
        assertTrue(UMHelper.hasAllInit && !ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun homeCardsFromTheCachedCategories() {
        // With consent stored, no consent dialog is asked for on top of the home screen.
        prefs.edit().putString("uminit", "1").commit()
        var saved = false
        // Fills HomeDataCache from the test server before MainActivity exists, so the home cards
        // are built from that cache.
        Network.requestCategoryList(TestSupport.listener { HomeDataCache.save(it!!); saved = true })
        assertTrue(TestSupport.idleUntil { saved })
        main = buildActivity(MainActivity::class.java).setup().get()
        // Each direct child of home_content is one group card.
        val cards = main.findViewById<ViewGroup>(R.id.home_content).let { c -> (0 until c.childCount).map { c.getChildAt(it) as ViewGroup } }
        val titles = cards.map { it.findViewById<TextView>(R.id.home_group_card_title).text.toString() }
        assertEquals(setOf("求职准备", "面试训练", "职场成长"), titles.toSet())
        // The group with two categories gets one invisible item in the 3-column grid.
        val grid = cards[titles.indexOf("面试训练")].findViewById<ViewGroup>(R.id.home_group_card_grid)
        assertEquals(listOf(VISIBLE, VISIBLE, INVISIBLE), (0..2).map { grid.getChildAt(it).visibility })
        grid.getChildAt(0).performClick()
        // The tapped item's intent starts FragmentActivity. Building it from that intent carries
        // over the fragment class and its string arguments.
        val chat = buildActivity(FragmentActivity::class.java, shadowOf(main).nextStartedActivity).create().get()
        chat.supportFragmentManager.executePendingTransactions() // created only: ChatTest covers the chat
        val fragment = chat.supportFragmentManager.fragments.single() as IMFragment
        // The category travels as a JSON string argument. The first item of that group must hold
        // category id 21.
        assertEquals(21, Gson().fromJson(fragment.requireArguments().getString("category"), Category::class.java).id)
    }

    /** Logged in, consent given, Me tapped. */
    private fun openMe() {
        prefs.edit().putString("uminit", "1").commit()
        TestSupport.login()
        main = buildActivity(MainActivity::class.java).setup().get()
        click(R.id.button_state3)
    }

    @Test
    fun meShowsTheUserAndVipBanner() {
        openMe()
        assertEquals("请先登录", text(R.id.user_card_detail)) // no user info yet: resume fetches it
        assertTrue(TestSupport.idleUntil { UserInfoManager.userInfoResult != null })
        // Leaving and re-entering the Me tab rebinds its card, now from the fetched user info.
        click(R.id.button_state1)
        click(R.id.button_state3)
        assertEquals("用户0000", text(R.id.user_card_user_name))
        assertEquals("聊天助手陪你聊天的第0天", text(R.id.user_card_detail))
        val banner = main.findViewById<ImageView>(R.id.user_card_vip)
        assertEquals(R.mipmap.vip_banner_0, shadowOf(banner.drawable).createdFromResId)
        val profile = shown() as ProfileFragment
        // Banners are looked up by name through reflection. Levels 0 to 5 map to banners 0, 0, 2,
        // 3, 4 and 0, so levels 1 and 5 share banner 0 with level 0.
        assertEquals(listOf(0, 0, 2, 3, 4, 0).map { R.mipmap::class.java.getField("vip_banner_$it").getInt(null) },
            (0..5).map { profile.getVipCardImageResId(it) })
        click(R.id.user_card_vip)
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun clearCacheAndLogoutAsk() {
        // 2048 bytes show as "2.0KB": 2048 / 1024 = 2.0, given one decimal place.
        File(TestSupport.app.cacheDir, "junk").writeBytes(ByteArray(2048))
        openMe()
        val size = main.findViewById<View>(R.id.setting_clear_cache).findViewById<TextView>(R.id.setting_item_text)
        assertEquals("2.0KB", size.text.toString())
        // Waits for the fetch that resume started, so it has finished before the settings are
        // used.
        assertTrue(TestSupport.idleUntil { UserInfoManager.userInfoResult != null })
        click(R.id.setting_clear_cache)
        answer(BUTTON_POSITIVE)
        // After clearing, the label reads "0.0B", since nothing is left to count.
        assertEquals("0.0B", size.text.toString())
        assertEquals(main.getString(R.string.toast_clear_memery_completed), ShadowToast.getTextOfLatestToast())
        click(R.id.setting_logout)
        // Cancelling keeps the login. Confirming later clears the login and the nickname and
        // brings HomeFragment back.
        answer(BUTTON_NEGATIVE)
        assertTrue(UserInfoManager.isLogin)
        click(R.id.setting_logout)
        answer(BUTTON_POSITIVE)
        assertFalse(UserInfoManager.checkLoginStatus())
        assertEquals("", UserInfoManager.getNickName()) // the profile went with the login
        assertTrue(shown() is HomeFragment)
    }

    @Test
    fun feedbackReachesTheServer() {
        openMe()
        click(R.id.setting_feedback)
        val feedback = TestSupport.follow(main, FeedbackActivity::class.java)
        val edit = feedback.findViewById<EditText>(R.id.feed_back_edit)
        // Counts the feedbacks already sent, so the checks below see only this test's sends.
        val sent = TestSupport.server.feedbacks().size
        edit.setText("  ")
        feedback.findViewById<View>(R.id.titlebar_right_button).performClick()
        assertEquals(feedback.getString(R.string.hint_feed_back_edit), ShadowToast.getTextOfLatestToast())
        // Blank text gets the hint toast. During a short wait the screen stays open and nothing
        // reaches the server.
        assertFalse(TestSupport.idleUntil(300) { feedback.isFinishing || TestSupport.server.feedbacks().size > sent })
        edit.setText("夜间模式")
        feedback.findViewById<View>(R.id.titlebar_right_button).performClick()
        // Real text finishes the screen once the server has stored it, and a toast confirms the
        // send.
        assertTrue(TestSupport.idleUntil { feedback.isFinishing })
        assertEquals("夜间模式", TestSupport.server.feedbacks().last())
        assertEquals(feedback.getString(R.string.toast_commit_completed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun uploadedFilesListedForTheUserOnly() {
        val db = DatabaseService.getInstance(TestSupport.app)
        TestSupport.login("13800000001")
        // A message saved under another login and one saved while logged out must not show up in
        // this user's list.
        db.addMessage(ChatMsg().apply { mineTextCard = MineTextCard("别人的简历") })
        UserInfoManager.logout()
        db.addMessage(ChatMsg().apply { message = "你好" })
        openMe()
        // Added after this user logs in, so this file card belongs to them.
        db.addMessage(ChatMsg().apply { mineTextCard = MineTextCard("我的简历") })
        click(R.id.setting_upload_file)
        val list = TestSupport.follow(main, FileListActivity::class.java).findViewById<RecyclerView>(R.id.listView)
        assertTrue(TestSupport.idleUntil { list.childCount > 0 })
        // Only the current user's file card is listed, so there is exactly one item.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("我的简历", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun settingsShowsItsLayout() {
        val settings = buildActivity(ProfileInfoChangeActivity::class.java).setup().get()
        // The title is the first child of the content view.
        assertEquals("设置", ((shadowOf(settings).contentView as ViewGroup).getChildAt(0) as TextView).text)
    }
}

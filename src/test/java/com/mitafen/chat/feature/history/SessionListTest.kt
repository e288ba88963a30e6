/*
 * Checks the session history list against the stub backend, reusing the chat helpers to create
 * sessions first. list() hosts a SessionListFragment and waits until its first page has loaded and
 * the refresh layout is idle. settle is used where the refresh layout needs the looper clock to
 * move, while plain idleUntil is enough for network answers. Sessions are made both through the
 * chat screen and through direct Network calls.
 */
package com.mitafen.chat.feature.history

import android.app.Activity
import android.os.Looper
import android.view.View
import com.mitafen.chat.*
import com.mitafen.chat.TestSupport.app
import com.mitafen.chat.TestSupport.idleUntil
import com.mitafen.chat.TestSupport.listener
import com.mitafen.chat.TestSupport.login
import com.mitafen.chat.feature.chat.*
import com.mitafen.chat.feature.chat.ui.IMFragment
import com.mitafen.chat.feature.history.ui.SessionListFragment
import com.mitafen.chat.fw.listview.FragmentActivity
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.fw.model.param.ChatV2Params
import com.mitafen.chat.fw.model.result.*
import com.mitafen.chat.fw.network.Network
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SessionListTest {
    @Before
    fun setUp() = TestSupport.setUp()

    // Idles with the clock moving on.
    private fun settle(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun ids(f: SessionListFragment) = f.mAdapter!!.let { a -> (0 until a.itemCount).map { a.get(it).id } }
    private fun empty(f: SessionListFragment) = f.requireView().findViewById<View>(R.id.refresh_list_empty).visibility == View.VISIBLE

    private fun list(): SessionListFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentActivity.startFragment(host, SessionListFragment::class.java, null)
        val f = hosted<SessionListFragment>(host)
        // A non-null mPageCount marks an answered first page. The wait also needs loading over and
        // the refresh layout back to None.
        assertTrue(settle { f.mPageCount != null && !f.isLoading && f.mRefreshLayout!!.state == RefreshState.None })
        return f
    }

    @Test
    fun listedNewestFirstAndReopened() {
        login("13800000901")
        val boss = openChat("boss")
        send(boss, "你好")
        assertTrue(done(boss))
        val chat = openChat("philosophy")
        val q = items(chat)[0].questionList!![0]
        // Tapping the first suggested question sends it, which adds the question and its reply.
        links(row(chat, 0))[0].performClick()
        assertTrue(done(chat))
        var newer: ChatResult? = null
        // Asked on the same session without going through the screen, so only a reopened chat can
        // show it.
        Network.requestChatV2(ChatV2Params(null, chat.getCurrentSessionId(), "别处问的"), listener { newer = it })
        assertTrue(idleUntil { newer != null })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.setCurrentTab(MainActivity.TAB_INDEX_2)
        lateinit var f: SessionListFragment
        // The tab's fragment arrives through the fragment manager, so it is looked up again on
        // each poll.
        assertTrue(settle { (main.supportFragmentManager.findFragmentById(R.id.layout_content) as? SessionListFragment)?.also { f = it }?.mPageCount != null })
        val ids = ids(f)
        // Ids run in descending order with the later philosophy session first, and the earlier
        // boss session is listed too.
        assertTrue(ids == ids.sortedDescending() && ids[0] == chat.getCurrentSessionId() && boss.getCurrentSessionId() in ids)
        row(f, 0).performClick()
        val again = hosted<IMFragment>(main)
        // Five rows: the opening, the tapped question, its reply, and the outside question with
        // its answer. The reopened chat also keeps the tapped question's id.
        assertTrue(idleUntil { items(again).size == 5 && again.getQuestionId() == q.id })
        assertEquals(items(chat).map { it.message } + listOf("别处问的", newer!!.content), items(again).map { it.message })
    }

    @Test
    fun emptyListPagingAndDelete() {
        login("13800000902")
        // A new user has no sessions, so the empty view shows.
        var f = list()
        assertTrue(empty(f))
        val boss = Category("", "", 21, "", 2, 1, "boss")
        var made = 0
        // Eleven sessions, one more than the 10 rows the first page shows below.
        repeat(11) { Network.requestChatInit(boss, listener { made++ }) }
        assertTrue(idleUntil { made == 11 })
        f = list()
        assertTrue(ids(f).size == 10 && !empty(f))
        val layout = f.mRefreshLayout!!
        // Loading more brings in the eleventh session. Once it is there, autoLoadMore returns
        // false.
        assertTrue(layout.autoLoadMore())
        assertTrue(settle { ids(f).size == 11 && layout.state == RefreshState.None })
        assertFalse(layout.autoLoadMore())
        val gone = ids(f)[0]
        row(f, 0).performLongClick()
        // The popup's first item deletes the session.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.getItem(0)) }
        assertTrue(idleUntil { ids(f).size == 10 } && gone !in ids(f))
        assertEquals(f.getString(R.string.toast_del_session_completed), ShadowToast.getTextOfLatestToast())
        var left: SessionListResult? = null
        // The server's list, fetched with room for 20, must match what the screen kept after the
        // delete.
        Network.requestSessionList(0, 20, listener { left = it })
        assertTrue(idleUntil { left != null })
        assertEquals(ids(f), left!!.list.map(Session::id))
        // An answer without data (logged out meanwhile) still ends the refresh.
        UserInfoManager.logout()
        // After logout the refresh answer carries no data, yet the layout must still return to
        // None.
        assertTrue(layout.autoRefresh() && settle { layout.state == RefreshState.Refreshing })
        assertTrue(settle { layout.state == RefreshState.None && !f.isLoading })
        // A delete answered after the user left the list still confirms.
        login("13800000902")
        row(f, 0).performLongClick()
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.getItem(0)) }
        // The fragment is removed at once, before the delete answer comes back.
        f.parentFragmentManager.beginTransaction().remove(f).commitNow()
        // Clears the earlier delete toast, so only the new confirmation satisfies the wait.
        ShadowToast.reset()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_del_session_completed) })
    }
}

/*
 * Drives the chat screen end to end against the stub backend. The top-level helpers open an
 * IMFragment for a category, read its adapter rows, type and send text, and find a bound row and
 * its link texts, and SessionListTest reuses them. Each test first clears app state through
 * TestSupport.setUp, and most tests log in with a phone number that no other test here uses.
 * Waiting is done by polling the main looper with idleUntil. done(f) is the usual sync point: no
 * request is running and the last row is not the loading placeholder.
 */
package com.mitafen.chat.feature.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mitafen.chat.*
import com.mitafen.chat.TestSupport.app
import com.mitafen.chat.TestSupport.idleUntil
import com.mitafen.chat.TestSupport.login
import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.feature.chat.ui.*
import com.mitafen.chat.feature.vip.ui.*
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.fw.listview.FragmentActivity
import com.mitafen.chat.fw.model.*
import com.mitafen.chat.fw.model.result.*
import com.mitafen.chat.fw.network.Network
import com.tencent.mmkv.MMKV
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

// Chat screen helpers, shared with SessionListTest.
fun openChat(type: String): IMFragment {
    // Both the quick list and the category list are requested. The wait needs the category answer
    // and the quick list stored in MMKV, and check throws IllegalStateException if either is still
    // missing after idleUntil's default 5 s.
    var r: BaseResult<List<Category>>? = null
    QuestionManager.requestQuickList()
    Network.requestCategoryList(TestSupport.listener { r = it })
    check(idleUntil { r != null && MMKV.defaultMMKV().getString("quickList", null) != null })
    val home = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The chosen category travels as JSON under "category". first throws NoSuchElementException
    // when the server lists no category of that type.
    FragmentActivity.startFragment(home, IMFragment::class.java, mapOf("category" to Gson().toJson(r!!.data!!.first { it.type == type })))
    val f = hosted<IMFragment>(home)
    // The opening message must have arrived, because done needs at least one row that is not
    // loading.
    check(done(f))
    return f
}

/**
 * A fresh snapshot of the adapter's items by index on every call, so polling sees rows added
 * later.
 */
fun items(f: IMFragment) = f.adapter!!.let { a -> (0 until a.itemCount).map { a.get(it) } }
/**
 * This needs a non-empty list, so it never holds for a chat that stays empty.
 */
fun done(f: IMFragment) = idleUntil { !f.isRequesting && items(f).isNotEmpty() && !items(f).last().isLoading }

fun send(f: IMFragment, text: String) = f.requireView().run {
    findViewById<EditText>(R.id.input).setText(text)
    findViewById<View>(R.id.send).performClick()
}

/**
 * Follows the FragmentActivity start that from asked for and returns its first fragment. The cast
 * is unchecked, so a wrong T only fails where the result is used.
 */
fun <T> hosted(from: Activity) = TestSupport.follow(from, FragmentActivity::class.java).supportFragmentManager.fragments[0] as T

fun row(f: Fragment, pos: Int) = f.requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
    // Scrolling and then idling lets the RecyclerView lay out and bind pos. Without this, an
    // off-screen row has no view holder and the !! below throws.
    scrollToPosition(pos)
    shadowOf(Looper.getMainLooper()).idle()
    findViewHolderForAdapterPosition(pos)!!.itemView
}

/**
 * Every child of the link list is cast to TextView, kept in display order.
 */
fun links(row: View) = row.findViewById<LinearLayout>(R.id.chatting_ltv_link_txt_list)
    .let { l -> (0 until l.childCount).map { l.getChildAt(it) as TextView } }

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Before
    fun setUp() = TestSupport.setUp()

    // Clicks a panel button and answers the screen it opened.
    private fun upload(f: IMFragment, button: Int, data: Intent) {
        // n is counted before the click. The user's message and the reply each add one row, so the
        // wait is for n + 2.
        val n = items(f).size
        f.requireView().findViewById<View>(button).performClick()
        // The panel button starts a screen for a result. The test answers it directly with
        // RESULT_OK and data instead of running that screen.
        val asked = shadowOf(f.requireActivity()).nextStartedActivityForResult
        shadowOf(f.requireActivity()).receiveResult(asked.intent, Activity.RESULT_OK, data)
        assertTrue(idleUntil { items(f).size == n + 2 } && done(f))
    }

    @Test
    fun textRoundTrip() {
        login("13800000701")
        val f = openChat("boss")
        // A new chat starts with only the server's opening message.
        assertTrue(items(f).single().message!!.startsWith("我是您的面试官"))
        send(f, "你好")
        // Right after sending, the own message is at index 1 and a loading row is at index 2,
        // before any answer arrives.
        items(f).let { assertTrue(it.size == 3 && it[1].isMe && it[1].message == "你好" && it[2].isLoading) }
        assertTrue(done(f))
        val reply = items(f)[2]
        // The reply takes the loading row's place at index 2, echoes the question and carries
        // follow-up questions.
        assertTrue(!reply.isMe && reply.message!!.contains("你好") && reply.questionList!!.isNotEmpty())
        // The follow-up questions appear as link texts on the bound row, in the same order.
        assertEquals(reply.questionList!!.map { it.name }, links(row(f, 2)).map { it.text.toString() })
        var stored: List<ChatMsg>? = null
        // The database answers through a callback, so the result is polled. The stored list must
        // match the screen message for message, with no loading row left.
        DatabaseService.getInstance(app).getMessageList(f.getCurrentSessionId()!!) { stored = it }
        assertTrue(idleUntil { stored != null })
        assertEquals(items(f).map { it.message }, stored!!.map { it.message })
    }

    @Test
    fun oneRequestAtATimeAndVipDialogWhenFreeRepliesAreSpent() {
        login("13800000702")
        val f = openChat("philosophy")
        send(f, "1")
        // This send comes while the first is still in flight. It is refused with the thinking
        // toast, and the list stays at 3 rows.
        send(f, "2")
        assertEquals(app.getString(R.string.text_toast_chat_thinking), ShadowToast.getTextOfLatestToast())
        assertEquals(3, items(f).size)
        // Each round waits for the previous reply and then sends one more. The texts 1, q0, q1, q2
        // and q3 get replies, and the last text sent, q(FREE_REPLIES-1), gets none. The next line
        // expects that text to be q4.
        repeat(StubServer.FREE_REPLIES) { assertTrue(done(f)); send(f, "q$it") }
        assertTrue(idleUntil { !f.isRequesting } && items(f).last().message == "q4")
        // The dialog shown for the spent replies is kept and closed with back, so that a fresh
        // dialog can be told apart from it later.
        val closed = VipDialog.currentDialog!!.apply { onBackPressed() }
        send(f, "q5")
        // Sending again after the limit must show a new dialog, not the one that was closed.
        assertTrue(idleUntil { VipDialog.currentDialog.let { it != null && it !== closed && it.isShowing } })
        VipDialog.currentDialog!!.payButton.performClick()
        TestSupport.follow(f.requireActivity(), VipActivity::class.java)
        // Paying leads to VipActivity and clears the current dialog.
        assertNull(VipDialog.currentDialog)
    }

    @Test
    fun resumeUploadsAndCardShownReadOnly() {
        login("13800000703")
        val f = openChat("resume")
        val act = f.requireActivity()
        val cv = "五年安卓开发经验"
        f.requireView().findViewById<View>(R.id.input_type_text_btn).performClick()
        val asked = shadowOf(act).nextStartedActivityForResult
        // The input screen is built from the intent the chat asked for, so it receives the resume
        // input type.
        val input = Robolectric.buildActivity(InputTextActivity::class.java, asked.intent).setup().get()
        input.findViewById<EditText>(R.id.text_input_edit).setText(cv)
        input.findViewById<View>(R.id.titlebar_right_button).performClick()
        val result = shadowOf(input).resultIntent
        // Confirming returns RESULT_OK with the resume input type, which the chat reads once the
        // result is delivered.
        assertTrue(shadowOf(input).resultCode == Activity.RESULT_OK && result.getIntExtra("inputType", 0) == ConstValues.INPUT_TYPE_RESUME)
        shadowOf(act).receiveResult(asked.intent, Activity.RESULT_OK, result)
        assertTrue(idleUntil { items(f).size == 3 } && done(f))
        assertEquals(cv, items(f)[1].mineTextCard!!.description)
        // 8 is the character count of cv.
        assertTrue(items(f)[2].message!!.startsWith("已收到《简历优化》，共8字"))
        row(f, 1).performClick()
        var shown: Intent? = null
        // nextStartedActivity pops one intent per call, so the poll skips other intents until one
        // carries showText.
        assertTrue(idleUntil { shadowOf(act).nextStartedActivity?.takeIf { it.hasExtra("showText") }?.also { shown = it } != null })
        // Opened from a sent card, the input screen shows the same text in a disabled field.
        Robolectric.buildActivity(InputTextActivity::class.java, shown).setup().get().findViewById<EditText>(R.id.text_input_edit).let { assertTrue(it.text.toString() == cv && !it.isEnabled) }
        // A 10-byte file in the app's files dir, so the reply can report its name and size.
        val pdf = File(app.filesDir, "cv.pdf").apply { writeBytes(ByteArray(10)) }
        upload(f, R.id.input_type_pdf_btn, Intent().setData(Uri.fromFile(pdf)))
        assertEquals("已收到《cv.pdf》，PDF文件，10字节。", items(f).last().message)
    }

    @Test
    fun secondJdIsCompared() {
        login("13800000704")
        val f = openChat("jd")
        // Skips the input screen: the result intent carries the text and the JD input type
        // directly.
        fun jd(t: String) = upload(f, R.id.input_type_text_btn, Intent().putExtra("text", t).putExtra("inputType", ConstValues.INPUT_TYPE_JD))
        jd("本科，三年经验")
        jd("本科，五年经验")
        // Rows 1 and 2 belong to the first upload and rows 3 and 4 to the second. The second reply
        // compares against the first JD of the session.
        assertTrue(items(f)[4].message!!.contains("与本会话之前的JD《JD解读》对比"))
        links(row(f, 4)).first { it.text == "岗位对比" }.performClick()
        assertEquals(5, items(f).size) // the handle takes the link: nothing is sent
    }

    @Test
    fun openingWithoutQuickListOrAnswerLeavesNoLoadingRow() {
        login("13800000705")
        // Removed after login, so the screen opens without a stored quick list.
        MMKV.defaultMMKV().remove("quickList")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A category the server doesn't know: its opening message has no result.
        FragmentActivity.startFragment(home, IMFragment::class.java, mapOf("category" to Gson().toJson(Category("", "", 999, "", 2, 1, "boss"))))
        val f = hosted<IMFragment>(home)
        // No opening answer arrives, and no loading row may stay behind, so the list ends empty
        // once no request runs. done(f) can't be used here because it needs a row.
        assertTrue(idleUntil { !f.isRequesting } && items(f).isEmpty())
    }

    @Test
    fun handleChosenByType() {
        val f = IMFragment()
        // The fragment is never attached. Only the factory's choice is checked, by the handle's
        // class name with its suffix removed.
        fun of(t: String, s: Session? = null) = ChatTypeHandleFactory.createChatTypeHandle(f, Category("", "", 1, "", 1, 1, t), s)!!.javaClass.simpleName
        // With a session given, the chat-session handle is chosen even though the type is jd.
        assertEquals(listOf("Resume", "Jd", "Match", "Other", "ChatSession"), listOf(of("resume"), of("jd"), of("match"), of("boss"), of("jd", Session(1, "", "", 0, ""))).map { it.removeSuffix("ChatTypeHandle").removeSuffix("Handle") })
        assertNull(ChatTypeHandleFactory.createChatTypeHandle(f, null, null))
    }

    @Test
    fun timeLabelsOnlyWhenFiveMinutesApart() {
        // The offsets are 0, 299,999 and 599,999 ms. The second is just under 300,000 ms after the
        // first. The third is 300,000 ms after the second and 599,999 ms after the first.
        val msgs = listOf(0L, 299_999L, 599_999L).map { ChatMsg().apply { time = java.util.Date(1_700_000_000_000 + it) } }
        // Each row is bound on its own new holder, so each label's visibility comes only from
        // binding that position.
        val a = MessageAdapter(app, msgs, IMFragment())
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), msgs.indices.map { i ->
            a.createViewHolder(FrameLayout(app), 0).also { a.bindViewHolder(it, i) }.itemView.findViewById<View>(R.id.chatting_tv_send_time).visibility
        })
    }
}

/*
 * Runs one chat screen inside IMFragment for a single Category. It wires the title bar and bottom
 * widgets, then sends typed text, quick questions, translation requests and uploaded documents
 * through Network.requestChatV2 and shows the replies. Each send follows the same path: the user's
 * own message, if there is one, is saved through DatabaseService and added to fragment.adapter.
 * Then onStart sets fragment.isRequesting and adds a placeholder row, and onResponse or onFailure
 * adds the reply or drops the row and clears the flag. onInit looks up the views and creates the
 * chatSessionUUID that tags every row built here.
 */
package com.mitafen.chat.feature.chat.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import com.umeng.analytics.MobclickAgent
import com.mitafen.chat.R
import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.feature.vip.ui.VipDialog
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.fw.model.DatabaseService
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.fw.model.param.ChatV2Params
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.ChatResult
import com.mitafen.chat.fw.model.result.Question
import com.mitafen.chat.fw.model.result.QuickQuestion
import com.mitafen.chat.fw.model.result.UploadPostResult
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener
import com.mitafen.chat.utils.TitlebarManager
import java.util.Date
import java.util.UUID

/**
 * Abstract base for chat types. It holds the shared send paths, view references and title-bar tap
 * state, and handleQuickQuestionClick returns false unless a subclass overrides it.
 */
abstract class BaseChatTypeHandle(val fragment: IMFragment, val category: Category) : IChatTypeHandle {
    var bottomInputBar: ChatBottomInputBar? = null
    var bottomPanelLayout: ChatBottomPanel? = null
    var questionListView: ListView? = null
    /**
     * Replaced with a random UUID in onInit. Every user message, reply, loading row and prompt row
     * built in this class is stamped with it.
     */
    var chatSessionUUID: String = ""
    /**
     * Times of the last two title-bar taps in uptime milliseconds, oldest at index 0. Both start
     * at zero, so one lone tap cannot pass the 500 ms check once the device has been up longer
     * than that.
     */
    private val mHits = LongArray(2)
    /**
     * Shows inputText as the user's own message, then asks the server for a reply. The message is
     * saved and displayed before the request is made, so it stays even if the request fails. A
     * null currentSessionId is stored on the message as -1 but passed to ChatV2Params as null.
     */
    fun inputAndRequestQuestion(
        category: Category,
        currentSessionId: Int?,
        inputText: String,
        questionId: Int?,
        subQuestionId: Int?
    ) {
        // A reply still pending blocks this send: the user sees a toast and nothing is stored or
        // requested.
        if (fragment.isRequesting) {
            Toast.makeText(fragment.getActivity(), R.string.text_toast_chat_thinking, Toast.LENGTH_SHORT).show()
            return
        }
        val msgMine: ChatMsg = ChatMsg()
        msgMine.chatSessionUUID = chatSessionUUID
        msgMine.sessionId = if (currentSessionId != null) currentSessionId else -1
        msgMine.setUserInfo(UserInfoManager.mine())
        msgMine.time = Date(System.currentTimeMillis())
        msgMine.message = inputText
        msgMine.mineTextCard = null
        val msgList = listOf(msgMine)
        // Saved before the adapter shows it, so the database holds the user's line even when no
        // reply arrives.
        DatabaseService.getInstance(fragment.getContext()).addMessageList(msgList)
        fragment.adapter?.add(msgList)
        fragment.smoothScrollToBottom()
        // The keyboard is hidden after each send so the new rows and the reply are visible.
        hideSoftKey(fragment.activity)

        val chatV2Params = ChatV2Params(
            category,
            currentSessionId,
            inputText,
            questionId,
            subQuestionId = subQuestionId
        )
        Network.requestChatV2(chatV2Params, object : NetworkListener<ChatResult> {
            override fun onResponse(chatResult: ChatResult?) {
                if (chatResult != null) {
                    // The reply message is built from the result and tagged with this screen's
                    // session UUID before it is saved and shown.
                    val msgReceive = ChatMsg.of(chatResult, category)
                    msgReceive.chatSessionUUID = chatSessionUUID
                    DatabaseService.getInstance(fragment.getContext()).addMessage(msgReceive)
                    fragment.adapter?.addOne(msgReceive)

                    fragment.smoothScrollToBottom()
                    // Stores the ids from the reply in the fragment; the send button later reads
                    // them back through getQuestionId and getSubQuestionId.
                    fragment.updateQuestionId(chatResult)
                } else {
                    fragment.adapter?.removeLastLoadingItem()
                }
                // Cleared in both branches, so the next send is allowed whether or not a result
                // came back.
                fragment.isRequesting = false
            }

            override fun onStart() {
                fragment.isRequesting = true
                // The loading placeholder is only added to the adapter, never to the database.
                // onFailure, or a reply without a result, removes it with removeLastLoadingItem.
                val loadingItem: ChatMsg = ChatMsg.loadingItem()
                loadingItem.chatSessionUUID = chatSessionUUID
                loadingItem.sessionId = if (currentSessionId != null) currentSessionId else -1
                val loadingList = listOf(loadingItem)
                fragment.adapter?.add(loadingList)
                fragment.smoothScrollToBottom()
            }

            override fun onFailure(errorCode: Int?, msg: String?, throwable: Throwable?) {
                fragment.adapter?.removeLastLoadingItem()
                fragment.isRequesting = false
                // Error code 100207 also opens the VIP dialog. Any other failure only removes the
                // loading row.
                if (errorCode == 100207) {
                    VipDialog.showVipDialog(fragment.getActivity())
                }
            }
        })

    }

    /**
     * The fragment's current view. Lookups through it find nothing while the fragment has no view
     * yet.
     */
    val rootView: View?
        get() {
            return fragment.getView()
        }

    override fun getChatType(): String {
        return category.type ?: ""
    }

    override fun getChatUUID(): String {
        return chatSessionUUID
    }

    override fun getTitle(): String {
        return category.name ?: ""
    }

    override fun handleQuickQuestionClick(category: Category, q: Question): Boolean {
        return false
    }

    /**
     * Finds the bottom widgets and connects their listeners. Across this class,
     * BaseChatTypeClickListener receives code 0 for the back button, 1 for the title bar, 2 for
     * the PDF item and 3 for the text item. The quick-question path sends the item's own
     * questionId with no sub-question. The send button instead passes whatever ids the fragment
     * holds from the last reply.
     */
    fun initBottomPanel() {
        bottomPanelLayout = rootView?.findViewById<ChatBottomPanel>(R.id.im_bottom_panel) as ChatBottomPanel
        bottomPanelLayout?.setOnClickPdfItem(BaseChatTypeClickListener(this, 2))
        bottomPanelLayout?.setOnClickTextItem(BaseChatTypeClickListener(this, 3))
        questionListView = rootView?.findViewById<ListView>(R.id.question_list_view)
        bottomInputBar = rootView?.findViewById<ChatBottomInputBar>(R.id.im_bottom_input_bar)
        bottomInputBar?.onQuickQuestionItemClickListener = object : ChatBottomInputBar.QuickQuestionItemClickListener {
            override fun onItemClick(quickQuestion: QuickQuestion) {
                inputAndRequestQuestion(
                    category,
                    fragment.getCurrentSessionId(),
                    quickQuestion.content,
                    quickQuestion.questionId,
                    null
                )
            }
        }
        bottomInputBar?.onSendButtonClickListener = object : ChatBottomInputBar.SendButtonClickListener {
            override fun onClick(inputText: String) {
                inputAndRequestQuestion(
                    category,
                    fragment.getCurrentSessionId(),
                    inputText,
                    fragment.getQuestionId(),
                    fragment.getSubQuestionId()
                )
            }
        }
        // The quick-question list is loaded for this category. After that, the list and the input
        // bar start hidden until toInputTextStatus shows the bar.
        bottomInputBar?.initQuickQuestionList(category)
        questionListView?.visibility = View.GONE
        bottomInputBar?.visibility = View.GONE
    }

    /**
     * Sends an uploaded document's uploadId with no text and no isRequesting check. With
     * interceptMsg true, a saved prompt row is shown instead of a loading row, and the reply is
     * not added to the chat.
     */
    fun inputBack(result: UploadPostResult, interceptMsg: Boolean = false, jdCompareQuestionId: Int? = null) {
        val chatV2Params = ChatV2Params(
            category,
            fragment.getCurrentSessionId(),
            questionId = jdCompareQuestionId,
            uploadId = result.uploadId
        )
        Network.requestChatV2(chatV2Params, object : NetworkListener<ChatResult> {
            override fun onResponse(chatResult: ChatResult?) {
                if (!interceptMsg && chatResult != null) {
                    val msgAdd = ChatMsg.of(chatResult, category)
                    msgAdd.chatSessionUUID = chatSessionUUID
                    DatabaseService.getInstance(fragment.getContext()).addMessage(msgAdd)
                    fragment.adapter?.addOne(msgAdd)
                    fragment.smoothScrollToBottom()
                } else {
                    // Drops the loading row of a reply without a result; a prompt row stays.
                    fragment.adapter?.removeLastLoadingItem()
                }
                // Runs for every response, including a null or intercepted result. The fragment's
                // question ids therefore follow upload replies as well.
                fragment.updateQuestionId(chatResult)
                fragment.isRequesting = false
            }

            // Chooses the placeholder from interceptMsg: a loading row for a normal upload, a
            // prompt row for an intercepted one.
            override fun onStart() {
                fragment.isRequesting = true
                val msgAdd: ChatMsg
                if (!interceptMsg) {
                    msgAdd = ChatMsg.loadingItem()
                } else {
                    msgAdd = ChatMsg.promptItem()
                }
                msgAdd.sessionId = fragment.getCurrentSessionId() ?: -1
                msgAdd.chatSessionUUID = chatSessionUUID
                // Only the prompt row is saved. The loading row lives in the adapter alone,
                // matching the other send paths.
                if (!msgAdd.isLoading) {
                    DatabaseService.getInstance(fragment.getContext()).addMessage(msgAdd)
                }
                fragment.adapter?.addOne(msgAdd)
                fragment.smoothScrollToBottom()
            }

            override fun onFailure(errorCode: Int?, msg: String?, throwable: Throwable?) {
                fragment.adapter?.removeLastLoadingItem()
                fragment.isRequesting = false
                if (errorCode == 100207) {
                    VipDialog.showVipDialog(fragment.getActivity())
                }
            }
        })
    }

    /**
     * Opens the system chooser for a PDF document. The inputType is put on the inner GET_CONTENT
     * intent, and the fragment gets the pick under REQUEST_CODE_UPLOAD_PDF.
     */
    fun onClickInputTypePdf(inputType: Int) {
        Intent(Intent.ACTION_GET_CONTENT).also {
            it.setType("application/pdf")
            it.addCategory(Intent.CATEGORY_OPENABLE)

            it.putExtra(ConstValues.KEY_INTENT_INPUT_TYPE, inputType)

            fragment.activity?.startActivityFromFragment(
                fragment,
                Intent.createChooser(it, "请选择一个PDF文件"),
                ConstValues.REQUEST_CODE_UPLOAD_PDF
            )
        }
    }

    /**
     * Sets up the views first, then starts a fresh session tag. Calling it again gives later rows
     * a new UUID.
     */
    override fun onInit() {
        this.setTitleBar()
        this.initBottomPanel()
        chatSessionUUID = UUID.randomUUID().toString()
    }

    /**
     * Follows the same path as inputAndRequestQuestion, but the chat shows a fixed label as the
     * user's message. The request carries the text wrapped in a translation instruction. No
     * question ids are sent, and updateQuestionId is not called on the reply.
     */
    override fun onTranslationText(text: String) {
        if (fragment.isRequesting) {
            Toast.makeText(fragment.getActivity(), R.string.text_toast_chat_thinking, Toast.LENGTH_SHORT).show()
            return
        }
        val msgAdd: ChatMsg = ChatMsg()
        msgAdd.chatSessionUUID = chatSessionUUID
        msgAdd.sessionId = fragment.getCurrentSessionId() ?: -1
        msgAdd.setUserInfo(UserInfoManager.mine())
        msgAdd.time = Date(System.currentTimeMillis())
        msgAdd.message = "翻译"
        msgAdd.mineTextCard = null
        val msgList = listOf(msgAdd)
        DatabaseService.getInstance(fragment.getContext()).addMessageList(msgList)
        fragment.adapter?.add(msgList)
        fragment.smoothScrollToBottom()
        hideSoftKey(fragment.getActivity())

        // The text is placed after a newline inside double quotes. For example, hello becomes the
        // instruction, a line break, then "hello".
        val chatV2Params = ChatV2Params(
            category,
            fragment.getCurrentSessionId(),
            "请将如下内容进行中英文互译\n\"$text\""
        )
        Network.requestChatV2(chatV2Params, object : NetworkListener<ChatResult> {
            override fun onResponse(chatResult: ChatResult?) {
                if (chatResult != null) {
                    val msgReceive = ChatMsg.of(chatResult, category)
                    msgReceive.chatSessionUUID = chatSessionUUID
                    DatabaseService.getInstance(fragment.getContext()).addMessage(msgReceive)
                    fragment.adapter?.addOne(msgReceive)
                    fragment.smoothScrollToBottom()
                } else {
                    fragment.adapter?.removeLastLoadingItem()
                }
                fragment.isRequesting = false
            }

            override fun onStart() {
                fragment.isRequesting = true
                val loadingItem: ChatMsg = ChatMsg.loadingItem()
                loadingItem.chatSessionUUID = chatSessionUUID
                loadingItem.sessionId = fragment.getCurrentSessionId() ?: -1
                val loadingList = listOf(loadingItem)
                fragment.adapter?.add(loadingList)
                fragment.smoothScrollToBottom()
            }

            override fun onFailure(errorCode: Int?, msg: String?, throwable: Throwable?) {
                fragment.adapter?.removeLastLoadingItem()
                fragment.isRequesting = false
                if (errorCode == 100207) {
                    VipDialog.showVipDialog(fragment.getActivity())
                }
            }
        })
    }

    /**
     * Does nothing when the layout has no title bar. Code 0 goes to the back button, and code 1 to
     * the whole bar for the double-tap scroll.
     */
    fun setTitleBar() {
        val bar = rootView?.findViewById<LinearLayout>(R.id.chat_titlebar)
        if (bar != null) {
            val manager = TitlebarManager(bar)
            manager.setBackButton(true, BaseChatTypeClickListener(this, 0))
            manager.setTitleBarText(this.getTitle())
            bar.setOnClickListener(BaseChatTypeClickListener(this, 1))
        }
    }

    /**
     * Does nothing until initBottomPanel has found the input bar.
     */
    override fun showQuickQuestionButton(isShow: Boolean) {
        if (bottomInputBar != null) {
            bottomInputBar!!.showQuickQuestionListBtn(isShow)
        }
    }

    override fun toInputTextStatus() {
        bottomPanelLayout?.visibility = View.GONE
        questionListView?.visibility = View.GONE
        bottomInputBar?.visibility = View.VISIBLE
    }

    /**
     * Shows the panel for entering a job description as text only, with closing disabled, and
     * hides the input bar. The inputType set here is read later by onTextInputClick and
     * onPdfUploadClick.
     */
    fun toUploadJDStatus() {
        if (bottomPanelLayout != null) {
            bottomPanelLayout!!.visibility = View.VISIBLE
            bottomPanelLayout!!.setTitle(fragment.getString(R.string.text_bottom_title_upload_jd))
            bottomPanelLayout!!.inputType = ConstValues.INPUT_TYPE_JD
            bottomPanelLayout!!.setDescription(fragment.getString(R.string.text_bottom_title_upload_jd_description))
            bottomPanelLayout!!.onlyShowTextBtn()
            bottomPanelLayout!!.allowClose(false)
        }
        bottomInputBar?.visibility = View.GONE
    }

    /**
     * Like toUploadJDStatus, but it offers both PDF and text entry and leaves the input bar's
     * visibility unchanged.
     */
    fun toUploadResumeStatus() {
        if (bottomPanelLayout != null) {
            bottomPanelLayout!!.visibility = View.VISIBLE
            bottomPanelLayout!!.setTitle(fragment.getString(R.string.text_bottom_title_upload_resume))
            bottomPanelLayout!!.inputType = ConstValues.INPUT_TYPE_RESUME
            bottomPanelLayout!!.setDescription(fragment.getString(R.string.text_bottom_title_upload_resume_description))
            bottomPanelLayout!!.showPdfAndTextBtn()
            bottomPanelLayout!!.allowClose(false)
        }
    }

    /**
     * Does nothing for a null activity or an inactive input method.
     */
    private fun hideSoftKey(activity: Activity?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null && imm.isActive) {
            val token = activity?.window?.decorView?.windowToken
            imm.hideSoftInputFromWindow(token, 0) //强制隐藏键盘
        }

    }

    companion object {
        @JvmStatic
        fun onPdfUploadClick(handler: BaseChatTypeHandle, v: View?) {
            MobclickAgent.onEvent(handler.fragment.getActivity(), "chatroom_upload_resume_pdf_click")
            // When there is no panel, the picker falls back to the resume input type.
            handler.onClickInputTypePdf(handler.bottomPanelLayout?.inputType ?: ConstValues.INPUT_TYPE_RESUME)
        }

        @JvmStatic
        fun onTextInputClick(handler: BaseChatTypeHandle, v: View?) {
            val intent = Intent(handler.fragment.context, InputTextActivity::class.java)
            // Any inputType other than resume, null included, is logged as the job-description
            // text event.
            val isResumeUpload: Boolean = handler.bottomPanelLayout?.inputType == ConstValues.INPUT_TYPE_RESUME
            MobclickAgent.onEvent(
                handler.fragment.getActivity(),
                if (isResumeUpload) "chatroom_upload_resume_text_click" else "chatroom_upload_jd_text_click"
            )
            intent.putExtra(ConstValues.KEY_INTENT_INPUT_TYPE, handler.bottomPanelLayout?.inputType)
            handler.fragment.activity?.startActivityFromFragment(handler.fragment, intent, ConstValues.REQUEST_CODE_UPLOAD_TEXT)
        }

        @JvmStatic
        fun onBackClick(handler: BaseChatTypeHandle, v: View?) {
            // Back closes the whole host activity, not just this fragment.
            handler.fragment.activity?.finish()
        }

        // Two taps on the title bar within 500 ms scroll the chat to the top
        @JvmStatic
        fun onTitleDoubleClick(handler: BaseChatTypeHandle, v: View?) {
            try {
                // Shifts the older tap to index 0 and records the new one. For example, taps at
                // 1000 and 1300 leave [1000, 1300], and 1000 is at least 1300 minus 500, so the
                // chat scrolls. A second tap at 1600 instead fails, because 1000 is less than
                // 1100.
                System.arraycopy(handler.mHits, 1, handler.mHits, 0, handler.mHits.size - 1)
                handler.mHits[handler.mHits.size - 1] = SystemClock.uptimeMillis()
                if (handler.mHits[0] >= (SystemClock.uptimeMillis() - 500)) {
                    handler.fragment.smoothScrollToTop()
                }
            } catch (ex: Exception) {
            }
        }
    }
}

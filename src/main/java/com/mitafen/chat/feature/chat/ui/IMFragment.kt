package com.mitafen.chat.feature.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mitafen.chat.R
import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.feature.chat.model.ChatTypeEnum
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.fw.model.DatabaseService
import com.mitafen.chat.fw.model.SessionInfo
import com.mitafen.chat.fw.model.param.UploadTextParams
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.ChatResult
import com.mitafen.chat.fw.model.result.Question
import com.mitafen.chat.fw.model.result.Session
import com.mitafen.chat.fw.model.result.UploadDetailText
import com.mitafen.chat.fw.model.result.UploadPostResult
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener
import java.io.File
import java.util.Date

/**
 * The chat screen. Its argument "category" or "session" (JSON) picks the handle that runs the
 * chat; the fragment keeps the message list, the request flag and the session's question ids.
 */
class IMFragment : Fragment(), MessageOnClickListener {
    /**
     * Created in onViewCreated and null before it, which is why every use goes through a safe
     * call.
     */
    internal var adapter: MessageAdapter? = null
    var handle: IChatTypeHandle? = null
    /**
     * Set while a chat request is in flight; only one may run at a time.
     */
    var isRequesting = false
    private var recyclerView: RecyclerView? = null
    /**
     * A reopened session starts with its own id; a new chat has null until a reply sets it through
     * updateQuestionId.
     */
    private var currentSessionId: Int? = null
    private var questionId: Int? = null
    private var subQuestionId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_im, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gson = Gson()
        // Both arguments are JSON strings; when neither is given, the factory gets a null category
        // and a null session.
        val session = arguments?.getString(ConstValues.KEY_FRAGMENT_ARGS_SESSION)?.let { gson.fromJson(it, Session::class.java) }
        // A reopened session brings no category: one is made from the session itself.
        val category = arguments?.getString(ConstValues.KEY_FRAGMENT_ARGS_CATEGORY)?.let { gson.fromJson(it, Category::class.java) }
            ?: session?.let { Category(it.content, "", 0, it.name, 0, 0, "") }
        currentSessionId = session?.id
        adapter = MessageAdapter(context, ArrayList(), this)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // The adapter and the list are ready before the handle is made, so they exist by the time
        // onInit runs.
        handle = ChatTypeHandleFactory.createChatTypeHandle(this, category, session)
        handle?.onInit()
    }

    fun getCurrentSessionId(): Int? {
        return currentSessionId
    }

    fun getQuestionId(): Int? {
        return questionId
    }

    fun getSubQuestionId(): Int? {
        return subQuestionId
    }

    /**
     * Keeps the ids of a chat reply for the next message and stores them for the session.
     */
    fun updateQuestionId(result: ChatResult?) {
        // A null reply keeps the current ids and writes nothing to the database.
        if (result == null) {
            return
        }
        currentSessionId = result.sessionId
        questionId = result.questionId
        subQuestionId = result.subQuestionId
        DatabaseService.getInstance(context).updateSessionInfo(result)
    }

    /**
     * Restores the question ids from stored session info; the session id and the database stay as
     * they are.
     */
    fun updateQuestionId(info: SessionInfo) {
        questionId = info.questionId
        subQuestionId = info.subQuestionId
    }

    fun smoothScrollToBottom() {
        // Runs on the UI thread whatever thread calls it. The last position is count - 1, so 5
        // items scroll to 4, and an empty list is skipped.
        activity?.runOnUiThread {
            val count = adapter?.itemCount ?: 0
            if (count > 0) {
                recyclerView?.smoothScrollToPosition(count - 1)
            }
        }
    }

    /**
     * Unlike smoothScrollToBottom this is not posted, so callers must already be on the UI thread.
     */
    fun smoothScrollToTop() {
        recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * 101 brings pasted text from InputTextActivity, 102 a picked PDF; both are uploaded and then
     * handed to the handle.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or a result without an Intent, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == ConstValues.REQUEST_CODE_UPLOAD_TEXT) {
            val inputType = data.getIntExtra(ConstValues.KEY_INTENT_INPUT_TYPE, ConstValues.INPUT_TYPE_RESUME)
            // Any inputType other than the resume one is uploaded as a JD.
            val type = if (inputType == ConstValues.INPUT_TYPE_RESUME) ChatTypeEnum.uploadResume else ChatTypeEnum.uploadJd
            val params = UploadTextParams(data.getStringExtra("text"), type, handle?.getTitle(), currentSessionId)
            Network.uploadText(params, UploadListener(inputType))
        } else if (requestCode == ConstValues.REQUEST_CODE_UPLOAD_PDF && data.data != null) {
            // The picker's result carries no inputType: the panel that asked for the file tells it.
            val inputType = (handle as? BaseChatTypeHandle)?.bottomPanelLayout?.inputType ?: ConstValues.INPUT_TYPE_RESUME
            // data.data was checked for null in the condition above. The copy is made on the
            // calling thread, before the upload starts.
            Network.uploadFile(copyToCache(data.data!!), UploadListener(inputType))
        }
    }

    /**
     * Copies a picked document into the cache under its own name, as the upload needs a File.
     */
    private fun copyToCache(uri: Uri): File {
        val resolver = requireContext().contentResolver
        // The name comes from the provider's display name, then the URI's last path segment, and
        // "upload.pdf" only when both are missing.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "upload.pdf"
        // A cached file with the same name is overwritten by this copy.
        val file = File(requireContext().cacheDir, name)
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /**
     * Shows the upload card, then hands the result to the handle by its inputType.
     */
    private inner class UploadListener(private val inputType: Int) : NetworkListener<UploadPostResult> {
        override fun onStart() {
        }

        override fun onResponse(result: UploadPostResult?) {
            // A null result adds no card and does not call the handle.
            if (result == null) {
                return
            }
            // With no activity the whole block is skipped: nothing is stored, nothing is shown and
            // the handle is not told.
            activity?.runOnUiThread {
                val msg = ChatMsg.of(result)
                // A card made before any session id is known is stored under session -1.
                msg.chatSessionUUID = handle?.getChatUUID() ?: ""
                msg.sessionId = currentSessionId ?: -1
                msg.time = Date(System.currentTimeMillis())
                DatabaseService.getInstance(context).addMessage(msg)
                adapter?.add(listOf(msg))
                smoothScrollToBottom()
                if (inputType == ConstValues.INPUT_TYPE_RESUME) {
                    handle?.onResumeUploadCompleted(result)
                } else {
                    handle?.onJdUploadCompleted(result)
                }
            }
        }

        /**
         * A failed upload adds no card and does not call the handle.
         */
        override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
        }
    }

    override fun onMessageTextLongClick(editText: EditText) {
        // The menu has a single item, so any click translates the whole text of the field.
        val popup = PopupMenu(context, editText)
        popup.menu.add(0, R.id.fanyi, 0, "翻译")
        popup.setOnMenuItemClickListener {
            handle?.onTranslationText(editText.text.toString())
            true
        }
        popup.show()
    }

    /**
     * A question link the handle does not consume is asked as the user's question, with its id.
     */
    override fun onQuestionItemClick(textView: TextView, category: Category, q: Question) {
        // Only an explicit false falls through to asking. A null handle, or a true return, sends
        // nothing.
        if (handle?.handleQuickQuestionClick(category, q) == false) {
            (handle as? BaseChatTypeHandle)?.inputAndRequestQuestion(category, currentSessionId, q.name, q.id, null)
        }
    }

    /**
     * Shows the uploaded text of a card read-only.
     */
    override fun onMineCardItemClick(chatMsg: ChatMsg) {
        // A card with no chatType asks with an empty string.
        Network.requestUploadDetail(chatMsg.uploadId, chatMsg.chatType ?: "", object : NetworkListener<UploadDetailText> {
            override fun onStart() {
            }

            override fun onResponse(result: UploadDetailText?) {
                if (result != null) {
                    activity?.runOnUiThread {
                        val intent = Intent(activity, InputTextActivity::class.java)
                        intent.putExtra(ConstValues.KEY_INTENT_SHOW_TEXT, result.text)
                        startActivity(intent)
                    }
                }
            }

            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
            }
        })
    }
}

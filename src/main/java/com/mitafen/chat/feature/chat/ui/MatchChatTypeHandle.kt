/*
 * Handles a chat category that takes uploads in two steps, resume and then JD. On init it wires
 * the bottom panel's PDF and text items, saves an opening message built from the category for this
 * session, and appends it to the list. A completed resume upload goes to inputBack with the extra
 * flag and moves the handle to its JD upload status. A completed JD upload only goes to inputBack.
 */
package com.mitafen.chat.feature.chat.ui

import android.content.Intent
import android.view.View
import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.fw.model.DatabaseService
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.UploadPostResult

class MatchChatTypeHandle(
    fragment: IMFragment,
    category: Category
) : BaseChatTypeHandle(fragment, category) {


    override fun onInit() {
        super.onInit()

        toUploadResumeStatus()
        bottomPanelLayout?.setOnClickPdfItem(MatchChatTypeClickListener(this, 0))
        bottomPanelLayout?.setOnClickTextItem(MatchChatTypeClickListener(this, 1))

        val msg = ChatMsg.of(category)
        msg.chatSessionUUID = chatSessionUUID
        val msgList = listOf<ChatMsg>(msg)
        //更新数据库
        DatabaseService.getInstance(fragment.context).addMessageList(msgList)
        //更新消息列表UI
        if (fragment.adapter != null) {
            fragment.adapter?.add(msgList)
        }

        fragment.smoothScrollToBottom()
    }

    private fun openInputTextActivity() {
        val intent = Intent(fragment.context, InputTextActivity::class.java)
        // The text screen gets the panel's current input type, which is null when there is no
        // panel.
        intent.putExtra(ConstValues.KEY_INTENT_INPUT_TYPE, bottomPanelLayout?.inputType)

        fragment.activity?.startActivityFromFragment(fragment, intent, ConstValues.REQUEST_CODE_UPLOAD_TEXT)
    }

    override fun onResumeUploadCompleted(result: UploadPostResult) {
        inputBack(result, true)
        toUploadJDStatus()
    }

    override fun onJdUploadCompleted(result: UploadPostResult) {
        inputBack(result)
    }

    companion object {
        @JvmStatic
        fun onPdfItemClick(handle: MatchChatTypeHandle, view: View?) {
            // Without a panel or an input type, the PDF upload falls back to the resume input
            // type.
            handle.onClickInputTypePdf(handle.bottomPanelLayout?.inputType ?: ConstValues.INPUT_TYPE_RESUME)
        }

        @JvmStatic
        fun openInputTextActivity(handle: MatchChatTypeHandle, view: View?) {
            handle.openInputTextActivity()
        }
    }
}

/*
 * Chat input bar with a text field, a send button and an optional quick-question list that can be
 * toggled open. Typing keeps the send button enabled only while the field has text. Sending, by
 * button or by the keyboard's send action, passes the text to onSendButtonClickListener and clears
 * the field. initQuickQuestionList must run before quick questions work: it reads a JSON list
 * stored under "quickList" in MMKV, keeps the entries of the given category and binds them to the
 * ListView. Picking an entry forwards it to onQuickQuestionItemClickListener and closes the list.
 * The companion functions take the bar as a parameter and call its private handlers.
 */
package com.mitafen.chat.feature.chat.ui

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.mitafen.chat.R
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.QuickQuestion

@Keep
class ChatBottomInputBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 输入框
     */
    private lateinit var inputTv: EditText

    /**
     * 发送按钮
     */
    private lateinit var sendTv: TextView

    /**
     * 快捷提问按钮
     */
    private var quickQuestionListBtn: TextView? = null

    /**
     * 快捷提问问题列表控件
     */
    private var quickQuestionListView: ListView? = null

    /**
     * 快捷提问数据
     */
    private var quickQuestionListData: ArrayList<QuickQuestion>? = null

    /**
     * 点击发送按钮事件监听
     */
    interface SendButtonClickListener {
        fun onClick(inputText: String)
    }

    var onSendButtonClickListener: SendButtonClickListener? = null

    /**
     * 快捷问题点击监听
     */
    interface QuickQuestionItemClickListener {
        fun onItemClick(quickQuestion: QuickQuestion)
    }

    var onQuickQuestionItemClickListener: QuickQuestionItemClickListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_im_bottom_input_bar, this, true)
        inputTv = findViewById(R.id.input)
        inputTv.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field rather than s; clearing the text after a send lands here too and
                // disables the button again.
                sendTv.isEnabled = inputTv.text.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Returning false leaves the action unconsumed, so the keyboard's own handling still runs
        // after the send.
        inputTv.setOnEditorActionListener { v, actionId, event ->
            //判断actionId是否为发送动作对应的常量
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                handleSendButtonClick()
            }
            false
        }
        // sendTv is assigned only here, after the watcher is attached; the watcher relies on no
        // text change happening before this line.
        sendTv = findViewById(R.id.send)
        sendTv.isEnabled = inputTv.text.isNotEmpty()
        sendTv.setOnClickListener(ChatBottomInputBarClickListener(this, 0))
        quickQuestionListBtn = findViewById(R.id.btn_quick_question_list)
        quickQuestionListBtn?.setOnClickListener(ChatBottomInputBarClickListener(this, 1))
    }

    /**
     * Empty input is ignored. For "hi", the listener gets "hi", then setText("") empties the field
     * and the watcher disables the send button.
     */
    private fun handleSendButtonClick() {
        if (!TextUtils.isEmpty(inputTv.text.toString())) {
            onSendButtonClickListener?.onClick(inputTv.text.toString())
            inputTv.setText("")
        }
    }

    /**
     * 切换快捷提问列表显示状态
     */
    private fun switchQuickQuestionListShow() {
        quickQuestionListBtn?.let {
            it.isSelected = !it.isSelected
            quickQuestionListView?.visibility = if (it.isSelected) VISIBLE else GONE
        }
    }


    /**
     * 快捷提问列表适配器
     */
    class QuickQuestionListAdapter(
        private val context: Context,
        private val dataList: List<QuickQuestion>
    ) : BaseAdapter() {
        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(position: Int): Any {
            return dataList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs once per
         * inflated row.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            val viewHolder: ViewHolder
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_question_item, null)
                viewHolder = ViewHolder()
                viewHolder.itemTextView = view!!.findViewById<TextView>(R.id.tv_quick_question_item)
                view.tag = viewHolder
            } else {
                viewHolder = view.tag as ViewHolder
            }
            viewHolder.itemTextView?.text = dataList[position].content
            view.visibility = VISIBLE
            return view
        }

        internal class ViewHolder {
            var itemTextView: TextView? = null
        }
    }

    /**
     * 初始化快捷提问问题列表
     */
    fun initQuickQuestionList(category: Category?) {
        // A null category leaves the list view, data and button state untouched.
        if (category == null)
            return
        quickQuestionListView = findViewById(R.id.question_list_view)

        // With no stored value (the quick list not fetched yet) the list is empty.
        val last = MMKV.defaultMMKV().getString("quickList","[]")

        //解析
        val list: List<QuickQuestion> = Gson().fromJson(last, object : TypeToken<List<QuickQuestion>>() {}.type)
        quickQuestionListData = arrayListOf()
        // Only items whose categoryType equals a non-null category.type are kept. If type is null,
        // the list stays empty.
        for (item in list) {
            if (category.type != null && category.type!! == item.categoryType) {
                quickQuestionListData!!.add(item)
            }
        }
        // Both list and button start hidden, the button unselected as the list is closed;
        // showQuickQuestionListBtn(true) reveals the button.
        quickQuestionListView?.visibility = GONE
        quickQuestionListBtn?.visibility = GONE
        quickQuestionListBtn?.isSelected = false
        // The listener is created with index 0 and this bar.
        quickQuestionListView?.onItemClickListener = ChatItemClickListener(0, this)
        quickQuestionListView?.let {
            // The adapter holds the same list instance as quickQuestionListData, so item clicks
            // and rows index the same data.
            it.adapter = QuickQuestionListAdapter(context, quickQuestionListData!!)
        }
    }

    /**
     * @param isShow true需要展示，false则隐藏
     */
    fun showQuickQuestionListBtn(isShow: Boolean) {
        // Both branches hide the list, so the button is unselected; only its visibility depends
        // on isShow.
        quickQuestionListBtn?.isSelected = false
        if (isShow) {
            quickQuestionListBtn?.let {
                it.visibility = VISIBLE
            }
            quickQuestionListView?.let {
                it.visibility = GONE
            }
        } else {
            quickQuestionListView?.let {
                it.visibility = GONE
            }
            quickQuestionListBtn?.let {
                it.visibility = GONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun onSendButtonClicked(bar: ChatBottomInputBar, view: View?) {
            bar.handleSendButtonClick()
        }

        @JvmStatic
        fun onQuickQuestionButtonClicked(bar: ChatBottomInputBar, view: View?) {
            bar.switchQuickQuestionListShow()
        }

        @JvmStatic
        fun onQuickQuestionItemClicked(bar: ChatBottomInputBar, parent: AdapterView<*>?, view: View?, position: Int, id: Long) { //通过position获取数据项内容
            Log.d("onItemClick======", "position=$position")
            Log.d("onItemClick======", "行 ID$id")
            bar.onQuickQuestionItemClickListener?.onItemClick(bar.quickQuestionListData!![position])
            bar.switchQuickQuestionListShow()
        }
    }
}

/*
 * Binds chat messages into one row layout that holds a time label, a left bubble, a right bubble
 * and a system line, and shows only the parts a message needs. Each bind first sets the time label
 * from the gap to the previous message. It then draws the row either as the user's own message or
 * as another's. A pending reply is a loading row at the end of the list: addOne turns it into the
 * reply in place, and removeLastLoadingItem drops it. Taps and long presses go to the
 * MessageOnClickListener passed in.
 */
package com.mitafen.chat.feature.chat.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mitafen.chat.R
import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.fw.listview.BaseRecyclerAdapter
import com.mitafen.chat.fw.listview.SmartViewHolder
import com.mitafen.chat.fw.listview.TextLongClickListener
import com.mitafen.chat.utils.DynamicTimeFormat
import display.DensityUtils.dp2px

internal class MessageAdapter(
    var context: Context?,
    data: Collection<ChatMsg>?,
    private val onClickListener: MessageOnClickListener
) : BaseRecyclerAdapter<ChatMsg>(data, R.layout.item_practice_instant, null, null) {
    /**
     * Formats the send time shown above a message.
     */
    var format = DynamicTimeFormat()

    override fun onBindViewHolder(holder: SmartViewHolder?, model: ChatMsg?, position: Int) {
        // A null model leaves the row as it was last bound.
        if (model == null) {
            return
        }

        onItemBindingTime(holder, model, position)

        when {
            model.isMe -> onItemBindingMine(holder, model)
            else -> onItemBindingOther(holder, model)
        }
    }

    /**
     * The label is hidden when the previous row's message is under five minutes older. For
     * example, 10:00:00 followed by 10:04:59 hides it, while 10:05:00 shows it. The first row has
     * no previous message, so it always shows the label.
     */
    private fun onItemBindingTime(holder: SmartViewHolder?, model: ChatMsg?, position: Int) {
        var lastMsg: ChatMsg? = null
        if (position > 0) {
            lastMsg = get(position - 1)
        }

        if (lastMsg != null && model?.time!!.time - lastMsg.time!!.time < (5 * DateUtils.MINUTE_IN_MILLIS)) {
            holder?.gone(R.id.chatting_tv_send_time) // 隐藏时间控件
        } else {
            holder?.visible(R.id.chatting_tv_send_time) // 显示时间控件
            holder?.text(R.id.chatting_tv_send_time, if (model?.time == null) null else format.format(model.time))
        }
    }

    /**
     * Shows only the right bubble. The avatar is loaded from its URL through Glide with disk
     * caching; otherwise it comes from the avatar resource, or from the default one when there is
     * no model.
     */
    private fun onItemBindingMine(holder: SmartViewHolder?, model: ChatMsg?) {
        if (holder == null) {
            return
        }

        holder.gone(R.id.chatting_tv_sysmsg) // 隐藏系统消息控件
        holder.gone(R.id.chatting_left) // 隐藏左侧消息控件
        holder.visible(R.id.chatting_right) // 显示右侧消息控件

        if (model != null && model.avatarIconUrl != null) {
            val avatarView: View? = holder.findViewById(R.id.chatting_riv_avatar)
            if (avatarView is ImageView) {
                Glide.with(avatarView.context).load(model.avatarIconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(avatarView)
            }
        } else {
            // 头像尝试
            val avatarView: View? = holder.findViewById(R.id.chatting_riv_avatar)
            if (avatarView is ImageView) {
                avatarView.setImageResource(model?.avatarId ?: R.mipmap.ic_mine_avatar_def)
            }
        }

        if (model == null) {
            return
        }

        // A card message shows its title and description in place of the text box, and the whole
        // row becomes tappable.
        if (model.mineTextCard != null) { // 显示文本卡片
            holder.text(R.id.chatting_rtv_title_txt, model.mineTextCard!!.title)
            holder.visible(R.id.chatting_rtv_title_txt)

            holder.text(R.id.chatting_rtv_desc_txt, model.mineTextCard!!.description)
            holder.visible(R.id.chatting_rtv_desc_txt)

            holder.gone(R.id.chatting_right_txt) // 隐藏聊天信息控件

            holder.itemView.setOnClickListener(MultiTargetClickListener(0, this, model)) // 设置卡片点击事件
        } else {
            holder.gone(R.id.chatting_rtv_title_txt) // 隐藏卡片控件
            holder.gone(R.id.chatting_rtv_desc_txt)

            val rightTxt: View? = holder.findViewById(R.id.chatting_right_txt)
            if (rightTxt is EditText) {
                rightTxt.setText(model.message)
                rightTxt.setOnLongClickListener(TextLongClickListener(rightTxt, onClickListener))
            }
            holder.visible(R.id.chatting_right_txt) // 显示聊天信息控件
            // The row click is reset on every bind so a recycled row does not keep a card click
            // from an earlier message.
            holder.itemView.setOnClickListener(IndexedClickListener(0)) // 置空卡片点击事件
        }
    }

    /**
     * Shows only the left bubble, with the message's avatar resource, and hides the system line
     * and the flow button layout.
     */
    private fun onItemBindingOther(holder: SmartViewHolder?, model: ChatMsg) {
        if (holder == null) {
            return
        }
        holder.visible(R.id.chatting_left) // 显示左侧消息控件
        val avatarView: View? = holder.findViewById(R.id.chatting_liv_avatar)
        if (avatarView is ImageView) {
            avatarView.setImageResource(model.avatarId)
        }
        holder.gone(R.id.chatting_right) // 隐藏右侧消息控件
        holder.gone(R.id.chatting_tv_sysmsg) // 隐藏系统消息控件
        holder.gone(R.id.chatting_item_button_layout) // 隐藏流程按钮控件

        // A loading row hides the text and question links and starts the typing animation, whose
        // size and dot radii are given in dp and converted to pixels for this context.
        if (model.isLoading) {
            holder.gone(R.id.chatting_ltv_link_txt_list)
            holder.gone(R.id.chatting_left_txt)
            val view = holder.findViewById(R.id.typing_view) as InputingView
            view.setBackgroundResource(R.mipmap.chat_left_item_bg)
            view.setPaintColor(Color.parseColor("#cccccc"))
            view.setDelayMilliseconds(300)
            view.setViewSize(dp2px(context, 60f), dp2px(context, 30f))
            view.setSmallRadius(dp2px(context, 3f))
            view.setBigRadius(dp2px(context, 4f))
            view.setPaddingLeft(dp2px(context, 4f))
            view.start()
            view.visibility = View.VISIBLE
        } else {
            val leftTxt: View? = holder.findViewById(R.id.chatting_left_txt)
            if (leftTxt is EditText) {
                leftTxt.setText(model.message)
                leftTxt.setOnLongClickListener(TextLongClickListener(leftTxt, onClickListener))
            }
            holder.visible(R.id.chatting_left_txt) // 显示左侧聊天消息框

            setLinkTextListLayout(holder, model)
            // Hiding the typing view here keeps a recycled loading row from still showing it.
            holder.gone(R.id.typing_view)
        }
    }

    /**
     * Rebuilds the clickable question links under a reply. The list is cleared and hidden first so
     * a recycled row never keeps links from another message. It is shown only when the message has
     * at least one question, and each link is underlined text placed 10 dp below the previous one.
     */
    private fun setLinkTextListLayout(holder: SmartViewHolder?, model: ChatMsg) {
        val linkTextListLayout: LinearLayout? = holder?.itemView?.findViewById(R.id.chatting_ltv_link_txt_list)
        linkTextListLayout?.orientation = LinearLayout.VERTICAL
        linkTextListLayout?.removeAllViews()
        linkTextListLayout?.visibility = View.GONE
        if (model.questionList != null) {
            for (question in model.questionList!!) {
                val questionTxt = LayoutInflater.from(context).inflate(R.layout.layout_link_text, null) as TextView
                questionTxt.text = question.name
                questionTxt.paint.setFlags(Paint.UNDERLINE_TEXT_FLAG)
                questionTxt.paint.setAntiAlias(true) //抗锯齿
                // A tap reports the link, the message's category and the question, so the category
                // must be set whenever questions are present.
                questionTxt.setOnClickListener { onClickListener.onQuestionItemClick(questionTxt, model.category!!, question) }
                val para = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                para.topMargin = dp2px(context, 10f)
                linkTextListLayout?.addView(questionTxt, para)
            }
            if (model.questionList!!.isEmpty()) {
                linkTextListLayout?.visibility = View.GONE
            } else {
                linkTextListLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Puts the message text on the system line and hides both bubbles and the time label.
     */
    private fun onItemBindingSystem(holder: SmartViewHolder?, model: ChatMsg?) {
        if (holder == null) {
            return
        }

        holder.gone(R.id.chatting_left)
        holder.gone(R.id.chatting_right)

        holder.gone(R.id.chatting_tv_send_time)
        holder.visible(R.id.chatting_tv_sysmsg)
        holder.text(R.id.chatting_tv_sysmsg, model?.message)
    }

    /**
     * A reply takes the place of the pending loading row, which is rebound with the reply's
     * content; otherwise the message is appended.
     */
    override fun addOne(item: ChatMsg) {
        // Only the last row is checked, so a loading row anywhere else is never reused.
        if (getCount() > 0 && get(getCount() - 1).isLoading) {
            get(getCount() - 1).update(item)
            // The row count does not change, so only that position is redrawn.
            notifyItemChanged(getCount() - 1)
        } else {
            super.addOne(item)
        }
    }

    /**
     * Drops the pending reply's loading row, when it is the last row.
     */
    fun removeLastLoadingItem() {
        if (getCount() > 0 && get(getCount() - 1).isLoading) {
            removeItem(getCount() - 1)
        }
    }

    companion object {
        /**
         * Ignores the tap.
         */
        @JvmStatic
        fun onEmptyClick(view: View?) {
        }

        /**
         * Passes a card tap to the adapter's listener along with the tapped message.
         */
        @JvmStatic
        fun onMineCardClick(adapter: MessageAdapter, msg: ChatMsg, view: View?) {
            adapter.onClickListener.onMineCardItemClick(msg)
        }
    }
}

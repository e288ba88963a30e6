/*
 * Three-button tab bar that keeps one selected index in mState and reports the chosen button's
 * view tag to a single listener. onClick maps tags to indices, and both clicks and setCurrentTab
 * go through switchState, which ignores repeats. mState is updated before the callback, so a
 * listener may call setCurrentTab again from inside it.
 */
package com.mitafen.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * 首页切换分栏的View
 */
class TabView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,  defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    // 标签一
    private val mStateButton1: LinearLayout
    // 标签二
    private val mStateButton2: LinearLayout
    // 标签三
    private val mStateButton3: LinearLayout

    // 当前页标签
    private var mState = -1

    // tab切换回调接口
    private var mOnTabChangedListener: OnTabChangeListener? = null

    /**
     * The buttons come from view_tab, and their view tags drive both the click mapping and the
     * callback string.
     */
    init {
        inflate(context, R.layout.view_tab, this)
        mStateButton1 = findViewById(R.id.button_state1)
        mStateButton2 = findViewById(R.id.button_state2)
        mStateButton3 = findViewById(R.id.button_state3)
        mStateButton1.setOnClickListener(this)
        mStateButton2.setOnClickListener(this)
        mStateButton3.setOnClickListener(this)
    }

    private fun switchState(state: Int) {
        // Reselecting the current tab neither changes the selection nor notifies; because mState
        // starts at -1, the first call, for example with index 0, always goes through.
        if (mState == state) return
        mState = state
        mStateButton1.isSelected = false
        mStateButton2.isSelected = false
        mStateButton3.isSelected = false

        var tag:Any? = null

        // An index outside 0..2 leaves every button unselected and sends no callback, though
        // mState still takes that index.
        when (mState) {
            MainActivity.TAB_INDEX_1 -> {
                mStateButton1.isSelected = true
                tag = mStateButton1.tag
            }
            MainActivity.TAB_INDEX_2 -> {
                mStateButton2.isSelected = true
                tag = mStateButton2.tag
            }
            MainActivity.TAB_INDEX_3 -> {
                mStateButton3.isSelected = true
                tag = mStateButton3.tag
            }
        }
        // 回调用户设置的监听器
        if (mOnTabChangedListener != null && tag!=null) {
            mOnTabChangedListener?.onTabChange(tag.toString())
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Views without a tag, or with an unknown one, are ignored.
        val tag = v.tag ?: return
        var index = MainActivity.TAB_INDEX_1
        when (tag.toString()) {
            MainActivity.TAG_TAB_1 -> {
                index = MainActivity.TAB_INDEX_1
            }
            MainActivity.TAG_TAB_2 -> {
                index = MainActivity.TAB_INDEX_2
            }
            MainActivity.TAG_TAB_3 -> {
                index = MainActivity.TAB_INDEX_3
            }
            else -> return
        }
        switchState(index)
    }

    /**
     * 外部设置当前哪一个标签页
     * @param index
     */
    fun setCurrentTab(index: Int) {
        switchState(index)
    }

    fun setOnTabChangeListener(listener: OnTabChangeListener?) {
        mOnTabChangedListener = listener
    }

    // tab切换时的回调接口
    interface OnTabChangeListener {
        fun onTabChange(tag: String)
    }
}

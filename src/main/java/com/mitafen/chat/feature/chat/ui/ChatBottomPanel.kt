/*
 * Bottom panel offering a PDF input option and a text input option, with a title, a description
 * and a close button. The host registers click listeners with the setters. The companion functions
 * take the panel explicitly and forward the click to whichever listener is stored; a missing
 * listener makes the click do nothing. inputType is set to ConstValues.INPUT_TYPE_RESUME after the
 * views are inflated.
 */
package com.mitafen.chat.feature.chat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.mitafen.chat.R
import com.mitafen.chat.fw.ConstValues

class ChatBottomPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 输入类型
     */
    var inputType: Int = 0

    private lateinit var titleTv: TextView

    private lateinit var descriptionTv: TextView

    private lateinit var closeBtn: TextView

    private lateinit var pdfBtn: FrameLayout

    private lateinit var textBtn: FrameLayout

    private var pdfClickListener: View.OnClickListener? = null

    private var textClickListener: View.OnClickListener? = null

    init {
        initView(context)
        // Assigned after initView, so the layout is inflated before inputType takes its starting
        // value.
        inputType = ConstValues.INPUT_TYPE_RESUME
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_panel, this, true)
        titleTv = findViewById(R.id.title)
        closeBtn = findViewById(R.id.im_bottom_panel_close_btn)

        descriptionTv = findViewById(R.id.description)
        pdfBtn = findViewById(R.id.input_type_pdf_btn)
        // The PDF button gets index 0 and the text button index 1.
        pdfBtn.setOnClickListener(ChatBottomPanelClickListener(this, 0))
        textBtn = findViewById(R.id.input_type_text_btn)
        textBtn.setOnClickListener(ChatBottomPanelClickListener(this, 1))
    }

    fun setOnClickPdfItem(onClickListener: View.OnClickListener) {
        this.pdfClickListener = onClickListener
    }

    fun setOnClickTextItem(onClickListener: View.OnClickListener) {
        this.textClickListener = onClickListener
    }


    /**
     * Hiding uses INVISIBLE, not GONE, so the close button still takes up its space and the layout
     * does not shift.
     */
    fun allowClose(allow: Boolean) {
        closeBtn.let {
            if (allow) {
                it.visibility = VISIBLE
            } else {
                it.visibility = INVISIBLE
            }
        }
    }

    fun setDescription(description: String) {
        descriptionTv.let {
            it.text = description
        }
    }

    fun setTitle(title: String) {
        titleTv.text = title
    }

    /**
     * GONE takes the PDF button out of the layout entirely, unlike the close button's INVISIBLE.
     */
    fun onlyShowTextBtn() {
        textBtn.visibility = VISIBLE
        pdfBtn.visibility = GONE
    }

    fun showPdfAndTextBtn() {
        textBtn.visibility = VISIBLE
        pdfBtn.visibility = VISIBLE
    }

    companion object {
        @JvmStatic
        fun onPdfItemClicked(panel: ChatBottomPanel, view: View?) {
            // The clicked view is passed through unchanged to the stored listener.
            panel.pdfClickListener?.onClick(view)
        }

        @JvmStatic
        fun onTextItemClicked(panel: ChatBottomPanel, view: View?) {
            panel.textClickListener?.onClick(view)
        }
    }
}

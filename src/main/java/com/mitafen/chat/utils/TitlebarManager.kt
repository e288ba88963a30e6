/*
 * Wraps an optional title bar layout and sets up its back button, right text button and title,
 * looking each view up by id on every call. If the layout or a view is missing, the call does
 * nothing.
 */
package com.mitafen.chat.utils

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mitafen.chat.R

class TitlebarManager {


    val mainTitlebar: LinearLayout?


    constructor(mainTitlebar: LinearLayout?) {
        this.mainTitlebar = mainTitlebar
    }

    fun setBackButton(isShow: Boolean, listener: View.OnClickListener) {
        mainTitlebar?.findViewById<ImageView>(R.id.titlebar_left_button)?.apply {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            visibility = if (isShow) View.VISIBLE else View.INVISIBLE
            setOnClickListener { v -> listener.onClick(v) }
        }

    }


    fun setRightButtonText(text: String, listener: View.OnClickListener) {
        mainTitlebar?.findViewById<TextView>(R.id.titlebar_right_button)?.apply {
            this.text = text
            visibility = View.VISIBLE
            setOnClickListener { v -> listener.onClick(v) }
        }
    }

    fun setTitleBarText(titleTxt: String) {
        mainTitlebar?.apply {
            findViewById<TextView>(R.id.titlebar_text)?.apply {
                text = titleTxt
            }
            // Setting the title also shows the whole bar, even after it was hidden through
            // setVisibility.
            visibility = View.VISIBLE
        }
    }


    fun setVisibility(visibility: Int) {
        mainTitlebar?.visibility = visibility
    }

}

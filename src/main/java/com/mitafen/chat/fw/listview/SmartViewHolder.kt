package com.mitafen.chat.fw.listview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder with short helpers by view id: a hides, d shows, b sets the text.
 */
class SmartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun a(id: Int) {
        itemView.findViewById<View>(id)?.visibility = View.GONE
    }

    fun b(id: Int, text: CharSequence?) {
        itemView.findViewById<TextView>(id)?.text = text
    }

    fun d(id: Int) {
        itemView.findViewById<View>(id)?.visibility = View.VISIBLE
    }

    fun <T : View> findViewById(id: Int): T {
        return itemView.findViewById(id)
    }
}

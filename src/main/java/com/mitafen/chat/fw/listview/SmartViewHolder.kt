package com.mitafen.chat.fw.listview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder with short helpers by view id: gone hides, visible shows, text sets the text.
 */
class SmartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun gone(id: Int) {
        // An id missing from the row is ignored, with no exception.
        itemView.findViewById<View>(id)?.visibility = View.GONE
    }

    fun text(id: Int, text: CharSequence?) {
        itemView.findViewById<TextView>(id)?.text = text
    }

    fun visible(id: Int) {
        itemView.findViewById<View>(id)?.visibility = View.VISIBLE
    }

    /**
     * The cast to T is unchecked, so a wrong type fails where the caller uses the view.
     */
    fun <T : View> findViewById(id: Int): T {
        return itemView.findViewById(id)
    }
}

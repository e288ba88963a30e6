/*
 * Keeps its own copy of the rows and tells RecyclerView exactly what changed on each edit, so
 * inserts and removals animate while refresh redraws everything. Subclasses write only the
 * three-argument onBindViewHolder; the adapter inflates the row and wires the optional listeners
 * once per holder.
 */
package com.mitafen.chat.fw.listview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over one list and one row layout; subclasses only bind a model to a row.
 * Row clicks reach the AdapterView listeners with a null parent.
 */
abstract class BaseRecyclerAdapter<T>(
    data: Collection<T>?,
    private val layoutId: Int,
    private val onItemClickListener: AdapterView.OnItemClickListener?,
    private val onItemLongClickListener: AdapterView.OnItemLongClickListener?
) : RecyclerView.Adapter<SmartViewHolder>() {
    /**
     * This is a copy, so later changes to the caller's collection never reach it. Edits must go
     * through the methods below so RecyclerView is notified.
     */
    private val mList = ArrayList<T>()

    init {
        if (data != null) {
            mList.addAll(data)
        }
    }

    abstract fun onBindViewHolder(holder: SmartViewHolder?, model: T?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartViewHolder {
        val holder = SmartViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener {
                // The position is read at click time, so it follows rows inserted or removed after
                // the holder was made. itemId is RecyclerView.NO_ID unless stable ids are set up.
                onItemClickListener.onItemClick(null, it, holder.bindingAdapterPosition, holder.itemId)
            }
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener {
                onItemLongClickListener.onItemLongClick(null, it, holder.bindingAdapterPosition, holder.itemId)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: SmartViewHolder, position: Int) {
        onBindViewHolder(holder, get(position), position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun add(list: Collection<T>?) {
        if (list != null) {
            val start = mList.size
            mList.addAll(list)
            // start is the old size, so adding 3 rows to a list of 5 reports positions 5 to 7 as
            // inserted.
            notifyItemRangeInserted(start, list.size)
        }
    }

    open fun addOne(item: T) {
        mList.add(item)
        notifyItemInserted(mList.size - 1)
    }

    fun refresh(list: Collection<T>?) {
        mList.clear()
        if (list != null) {
            mList.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // A position outside 0 until size throws IndexOutOfBoundsException before anything is
        // notified.
        mList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun getItem(position: Int): Any? {
        return mList[position]
    }

    fun get(position: Int): T {
        return mList[position]
    }

    fun getCount(): Int {
        return mList.size
    }

    fun isEmpty(): Boolean {
        return mList.isEmpty()
    }
}

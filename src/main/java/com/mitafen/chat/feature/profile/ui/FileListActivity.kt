/*
 * Lists the upload cards stored for the logged-in user, showing each card's title and description.
 * onCreate sets up the title bar with a back action and attaches an empty BaseRecyclerAdapter. It
 * then asks DatabaseService for the list by the user's phone and refreshes the adapter on the UI
 * thread when the list arrives.
 */
package com.mitafen.chat.feature.profile.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mitafen.chat.R
import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.fw.listview.BaseRecyclerAdapter
import com.mitafen.chat.fw.listview.SmartViewHolder
import com.mitafen.chat.fw.model.DatabaseService
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.utils.TitlebarManager

/**
 * 已上传文件: the resumes and JDs the logged-in user uploaded in chat, read from the stored upload
 * cards.
 */
class FileListActivity : AppCompatActivity() {
    private lateinit var mAdapter: BaseRecyclerAdapter<ChatMsg>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_list)
        val titleBarManager = TitlebarManager(findViewById(R.id.toolbar))
        titleBarManager.setTitleBarText(getString(R.string.label_file_list))
        titleBarManager.setBackButton(true, View.OnClickListener { finish() })

        val recyclerView = findViewById<RecyclerView>(R.id.listView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty and is attached before the query runs, so the list appears as
        // soon as refresh is called with the database result.
        mAdapter = object : BaseRecyclerAdapter<ChatMsg>(
            ArrayList<ChatMsg>(),
            R.layout.layout_file_list_item,
            null,
            null
        ) {
            override fun onBindViewHolder(holder: SmartViewHolder?, model: ChatMsg?, position: Int) {
                // Holder and model may be null, and the safe calls then skip binding. A message
                // without a mineTextCard passes null text to both the title and the description.
                holder?.text(R.id.title, model?.mineTextCard?.title)
                holder?.text(R.id.description, model?.mineTextCard?.description)
            }
        }
        recyclerView.adapter = mAdapter

        // The list is read on the database thread and shown on the main thread.
        DatabaseService.getInstance(this).getUploadList(UserInfoManager.phone) { list ->
            runOnUiThread { mAdapter.refresh(list) }
        }
    }
}

/*
 * Shows chat sessions as a paged list with pull-to-refresh and load-more, and lets a row be
 * deleted from a long-press menu. Refresh, load-more and the first view setup all go through
 * loadData, which requests page mNextPage and lets only one request run at a time through
 * isLoading. Each response either restarts the adapter (page 0) or extends it, stores the page
 * count and next page, ends the indicators and switches between the list and the empty icon. The
 * static onSessionItemClick takes the fragment and a row position, records an analytics event and
 * starts IMFragment with that session serialized as JSON. Analytics page timing starts in onResume
 * and ends in onPause.
 */
package com.mitafen.chat.feature.history.ui

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import com.mitafen.chat.MainActivity
import com.mitafen.chat.R
import com.mitafen.chat.feature.chat.ui.ChatItemClickListener
import com.mitafen.chat.feature.chat.ui.IMFragment
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.fw.listview.BaseRecyclerAdapter
import com.mitafen.chat.fw.listview.FragmentActivity
import com.mitafen.chat.fw.listview.SmartViewHolder
import com.mitafen.chat.fw.listview.TagItem
import com.mitafen.chat.fw.model.result.Session
import com.mitafen.chat.fw.model.result.SessionListResult
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener
import display.DensityUtils
import java.text.SimpleDateFormat

class SessionListFragment : Fragment() {

    private var mRecyclerView: RecyclerView? = null
    /**
     * Guards the automatic first refresh so that recreating the view (for example after returning
     * from the back stack) does not start it again; the new view's list still loads from page 0.
     */
    private var isFirstEnter = true

    /**
     * Null until onViewCreated finds the view; every use goes through a safe call or a null check.
     */
    internal var mRefreshLayout: RefreshLayout? = null
    private var mListEmptyIcon: ImageView? = null
    private var mRefreshTextView: TextView? = null

    /**
     * Page total from the last successful response. While it is null, the response path ends the
     * refresh indicator but not the load-more one.
     */
    internal var mPageCount: Int? = null
    /**
     * The page to request next: set to 0 for a refresh or the first setup, then replaced by the
     * server's nextPage after each response.
     */
    internal var mNextPage = 0
    /**
     * Set while a request is in flight and cleared on both response and failure, so a call to
     * loadData in between is dropped, not queued.
     */
    internal var isLoading = false

    /**
     * Internal so the companion's onSessionItemClick can read rows from it; stays null if the
     * layout has no recyclerView.
     */
    internal var mAdapter: BaseRecyclerAdapter<Session>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title bar is set again each time the view is created; both calls are skipped when
        // titleBarManager is null.
        MainActivity.titleBarManager?.setTitleBarText(getString(R.string.chat_session_list))
        MainActivity.titleBarManager?.setVisibility(View.VISIBLE)
        return inflater.inflate(R.layout.fragment_session_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mListEmptyIcon = view.findViewById(R.id.refresh_list_empty)
        // The result is cast to RefreshLayout; if the id is absent, the nullable cast leaves the
        // field null.
        mRefreshLayout = view.findViewById<View>(R.id.refreshLayout) as RefreshLayout?
        mRefreshTextView = view.findViewById(R.id.refresh_loading_text)

        // bind refresh listener
        if (mRefreshLayout != null) {
            mRefreshLayout!!.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                // Load-more keeps mNextPage as the last response left it, so it asks for the
                // following page.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Refresh restarts at page 0, and a page-0 response goes to the adapter's
                    // refresh instead of add.
                    mNextPage = 0
                    loadData()
                }
            })
        }
        // auto load
        if (isFirstEnter) {
            isFirstEnter = false
            mNextPage = 0
            if (mRefreshLayout != null) {
                mRefreshLayout!!.autoRefresh()
            }
        }

        mRecyclerView = view.findViewById(R.id.recyclerView)
        mRecyclerView?.setLayoutManager(LinearLayoutManager(activity))
        mRecyclerView?.setItemAnimator(DefaultItemAnimator())
        if (mRecyclerView != null) {
            // Starts with an empty list, so rows appear only once a loadData response fills it.
            mAdapter = object : BaseRecyclerAdapter<Session>(
                ArrayList<Session>(),
                R.layout.layout_chat_session_item,
                ChatItemClickListener(1, this@SessionListFragment),
                AdapterView.OnItemLongClickListener { _, view, position, _ ->
                    val popup = PopupMenu(context, view, Gravity.RIGHT)
                    popup.menuInflater.inflate(R.menu.history_item_del_menu, popup.menu)
                    // The clicked item is not checked, so any entry of the inflated menu sends the
                    // delete request.
                    popup.setOnMenuItemClickListener {
                        // The session is taken when the menu is used; its row is looked up again
                        // when the delete response arrives, as the list may have changed.
                        val sess = mAdapter?.getItem(position) as Session
                        // Deletion is requested by session id. The list changes only after the
                        // server answers; a failure leaves it as it was and shows a toast.
                        Network.requestDeleteSession(sess.id, object : NetworkListener<Any> {
                            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
                                Toast.makeText(
                                    view.context,
                                    R.string.toast_del_session_fail,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onResponse(data: Any?) {
                                // Removes the first row whose id matches. With rows [A, B, C] and
                                // C deleted, index 2 is removed. If no row matches, nothing is
                                // removed but the success toast still shows.
                                mAdapter?.let { a -> (0 until a.getCount()).firstOrNull { a.get(it).id == sess.id }?.let { a.removeItem(it) } }
                                Toast.makeText(
                                    view.context,
                                    R.string.toast_del_session_completed,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onStart() {

                            }

                        })
                        // Returning false reports the menu click as not consumed.
                        false
                    }
                    popup.show()
                    false
                }
            ) {
                @SuppressLint("SimpleDateFormat")
                override fun onBindViewHolder(holder: SmartViewHolder?, session: Session?, position: Int) {
                    // A null item returns before any view is touched, so the row keeps what it
                    // showed before.
                    if (session == null) {
                        return
                    }
                    // The time below is formatted with a new pattern on each bind, using a 24-hour
                    // clock with seconds in the device's default time zone.
                    holder?.text(R.id.title, session?.name)
                    holder?.text(R.id.description, session?.content)
                    // Create a new SimpleDateFormat object with a desired format
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // Format the creation time into a string
                    holder?.text(R.id.time, sdf.format(session?.createTime))
                    val completeRate = session?.completeRate
                    val tagList = ArrayList<TagItem>()
                    // Only one tag is built: the completed label with the rate appended directly,
                    // so a rate of 80 gives the label followed by 80.
                    tagList.add(TagItem(this@SessionListFragment.getString(R.string.text_completed) + completeRate, ConstValues.TEXT_COLOR_COMPLETED))
                    if (holder != null) {
                        val topicTags: LinearLayout? = holder.findViewById(R.id.tag_list)
                        if (topicTags != null) {
                            // Rows are recycled, so tags from an earlier bind are cleared first.
                            // Without this, each rebind would add another tag.
                            topicTags.removeAllViews();

                            for (info in tagList) {
                                val tagView = TextView(topicTags.context)
                                // Padding is 4dp left and right and 2dp top and bottom, converted
                                // to pixels for the screen's density.
                                tagView.setPadding(
                                    DensityUtils.dp2px(topicTags.context, 4f),
                                    DensityUtils.dp2px(
                                        topicTags.context,
                                        2f
                                    ), DensityUtils.dp2px(topicTags.context, 4f),
                                    DensityUtils.dp2px(topicTags.context, 2f)
                                )
                                tagView.text = info.text
                                // In Kotlin 0xff505050 is a Long literal, so toInt is needed. The
                                // leading ff keeps the color fully opaque.
                                tagView.setTextColor(0xff505050.toInt())
                                tagView.textSize = 10f

                                val backgroundGradientDrawable = GradientDrawable()
                                backgroundGradientDrawable.setColor(info.color)
                                // Each tag gets its own background in the tag's color, with
                                // corners rounded to 3dp.
                                backgroundGradientDrawable.setCornerRadius(
                                    DensityUtils.dp2px(
                                        topicTags.context,
                                        3f
                                    ).toFloat()
                                )

                                tagView.setBackgroundDrawable(backgroundGradientDrawable)

                                val tagLayoutParam = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT)
                                // A 6dp right margin spaces the tags when more than one is added.
                                tagLayoutParam.rightMargin = DensityUtils.dp2px(
                                    topicTags.context,
                                    6f
                                )

                                topicTags.addView(tagView, tagLayoutParam)
                            }
                        }
                    }
                }
            }

            // Requests the first page directly in addition to autoRefresh; only one of the two
            // gets through the isLoading guard. The new adapter is empty, so it starts at page 0.
            mNextPage = 0
            loadData()
            mRecyclerView?.adapter = mAdapter
        }
    }

    /**
     * Starts one request for page mNextPage with PAGE_SIZE rows. While isLoading is set, the call
     * returns at once.
     */
    private fun loadData() {
        if (isLoading)
            return
        isLoading = true

        Network.requestSessionList(mNextPage, PAGE_SIZE, object : NetworkListener<SessionListResult> {
            override fun onStart() {
            }

            // Both indicators are stopped because the request may have come from a refresh or a
            // load-more. The adapter keeps its rows, and the empty view is checked again.
            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
                mRefreshLayout?.finishLoadMore()
                mRefreshLayout?.finishRefresh()
                showListEmptyView()
                isLoading = false
            }

            override fun onResponse(data: SessionListResult?) {
                if (data != null) {
                    // Page 0 goes to the adapter's refresh and any other page to add. So a pull to
                    // refresh answered with pageNum 0 starts the list over.
                    if (data.pageNum == 0) {
                        mAdapter?.refresh(data.list)
                    } else {
                        mAdapter?.add(data.list)
                    }
                    // The server's page count and next page decide the next load-more request and
                    // the no-more-data check.
                    mPageCount = data.pages
                    mNextPage = data.nextPage

                    mRefreshLayout?.finishRefresh()
                    mPageCount?.let { pageCount ->
                        mRefreshLayout?.getLayout()?.postDelayed(Runnable {
                            finishLoadMore(pageCount)
                        }, 50)
                    }
                    showListEmptyView()
                    isLoading = false
                } else {
                    // No data is handled as a failure, so the indicators and isLoading are reset.
                    onFailure(null, null, null)
                }
            }
        })
    }

    /**
     * Shows no-more-data once the next page is not below the page count. With 3 pages, nextPage 2
     * leaves load-more open and nextPage 3 ends it.
     */
    private fun finishLoadMore(pageCount: Int) {
        if (mNextPage >= pageCount)
            mRefreshLayout?.finishLoadMoreWithNoMoreData()
        else
            mRefreshLayout?.finishLoadMore()
    }

    internal fun showListEmptyView() {
        // The list counts as filled only when an adapter exists and holds rows. Otherwise the
        // empty icon is shown and the whole refresh layout is hidden.
        val visible = mAdapter?.let { !it.isEmpty() } ?: false
        if (visible) {
            mListEmptyIcon?.visibility = View.GONE
            mRefreshLayout?.getLayout()?.visibility = View.VISIBLE
        } else {
            mListEmptyIcon?.visibility = View.VISIBLE
            mRefreshLayout?.getLayout()?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same page name, so each stretch the screen is
        // shown is timed as one page view.
        MobclickAgent.onPageStart("sessionpage_show")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("sessionpage_show")
    }

    companion object {
        private const val PAGE_SIZE = 10

        // Opens the chat screen for the clicked session
        @JvmStatic
        fun onSessionItemClick(fragment: SessionListFragment, adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Reads the session at the clicked position from the fragment's adapter, not from the
            // adapterView argument.
            val sess = fragment.mAdapter?.getItem(position) as Session
            val eventmap = HashMap<String, Any>()
            // The analytics event carries only the session name, under the categoryName key.
            eventmap.put("categoryName", sess.name);
            MobclickAgent.onEventObject(fragment.activity, "session_type_click", eventmap);
            val map = HashMap<String, Any>()
            // The whole session is serialized with Gson, so IMFragment receives a JSON string
            // under the session-args key instead of the object.
            val json = Gson().toJson(sess)
            map.put(ConstValues.KEY_FRAGMENT_ARGS_SESSION, json)
            FragmentActivity.startFragment(fragment.activity, IMFragment::class.java, map)
        }
    }
}

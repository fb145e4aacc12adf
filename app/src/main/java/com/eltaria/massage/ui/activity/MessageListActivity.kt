/*
 * Shows a paged message list with pull-to-refresh and load-more, ten items per page. A refresh
 * asks for page 1 and replaces the list, while load-more raises `mPageNum` and appends the next
 * page. Both paths go through `loadData`, which fills the one `list` the adapter also holds. Every
 * result, whether success or error, finishes the indicator that started it. The `autoRefresh` at
 * the end of `onCreate` makes the first request.
 */
package com.eltaria.massage.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.eltaria.massage.R
import com.eltaria.massage.adapter.MessageAdapter
import com.eltaria.massage.bean.MessageBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.Optional
import com.eltaria.massage.http.PageBase
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseActivity
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_service_project.*

class MessageListActivity : BaseActivity(), View.OnClickListener {
    private lateinit var adapter: MessageAdapter
    // One-based number of the last page loaded; it is raised before a load-more request and
    // lowered again when that page comes back empty or fails.
    private var mPageNum = 1
    // The same list object is held by the adapter; a refresh clears it and load-more appends to
    // it.
    private var list: ArrayList<MessageBean> = ArrayList()


    override fun setContentView(): Int {
        return R.layout.activity_service_project
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rlLeft.setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = "消息"
        adapter = MessageAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = adapter
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageNum++
                loadData(mPageNum, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1, true)
            }

        })
        smartRefreshLayout.autoRefresh()

    }

    private fun loadData(pageNum: Int, clean: Boolean) {
        if (clean)
            smartRefreshLayout.autoRefresh()
        // The server gets the page number as a string and a fixed page size of 10.
        val map = HashMap<String, String>()
        map["page"] = pageNum.toString()
        map["limit"] = "10"
        APIServiceImp.apiService.getMessageList(map)
            .compose(ResponseTransformer.handleResult())
            .async()
            .subscribe(object : Consumer<Optional<PageBase<ArrayList<MessageBean>>>> {
                override fun accept(optional: Optional<PageBase<ArrayList<MessageBean>>>) {
                    val pageBase = optional.includeNull
                    // A refresh resets the counter, empties the list and turns load-more back on
                    // after an earlier empty page turned it off.
                    if (clean) {
                        mPageNum = 1
                        list.clear()
                        smartRefreshLayout.resetNoMoreData()
                    }
                    list.addAll(pageBase.data)
                    // The empty view depends on the whole list, not on this page, so an empty last
                    // page keeps the loaded items visible.
                    llNoData.visibility = if (list.size > 0) View.GONE else View.VISIBLE
                    // An empty page marks the end. For example, pages 1 to 3 held data and
                    // load-more asked for 4: it came back empty, so `mPageNum` returns to 3 and
                    // load-more stays off until the next refresh.
                    if (pageBase.data.size == 0) {
                        mPageNum--
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    adapter.list = list
                    adapter.notifyDataSetChanged()
                    // Finishes whichever indicator this call began: refresh for page 1, load-more
                    // otherwise.
                    if (clean) {
                        smartRefreshLayout.finishRefresh()
                    } else {
                        smartRefreshLayout.finishLoadMore()
                    }
                }

            }, object : ErrorConsumer() {
                override fun onError(status: Int, msg: String) {
                    // A failed refresh leaves the list and the page counter as they were.
                    if (clean) {
                        smartRefreshLayout.finishRefresh()
                    } else {
                        // A failed page is asked for again by the next load-more.
                        mPageNum--
                        smartRefreshLayout.finishLoadMore()
                    }
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> {
                finish()
            }
        }
    }
}

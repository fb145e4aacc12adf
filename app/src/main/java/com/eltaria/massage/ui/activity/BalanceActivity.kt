/*
 * Shows a paged list of balance records in a pull-to-refresh list, fetched ten at a time from
 * getBalanceList and optionally filtered by a start and end time. onCreate wires the title bar,
 * adapter and refresh listener, then calls autoRefresh, which starts the first load through
 * onRefresh. loadData builds the query and, on success, either replaces or appends to the list
 * shared with the adapter, then closes whichever refresh or load-more indicator was active.
 * chooseTime sets the time range and reloads from page one.
 */
package com.eltaria.massage.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.eltaria.massage.R
import com.eltaria.massage.adapter.BalanceAdapter
import com.eltaria.massage.bean.BalanceBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.PageBase
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.getTime
import com.eltaria.mylibrary.base.BaseActivity
import com.eltaria.mylibrary.utlis.ToastUtil

import io.reactivex.functions.Consumer

/*提现明细*/
class BalanceActivity : BaseActivity(), View.OnClickListener {

    /**
     * Last page number requested. Load-more increments it before the request, a successful refresh
     * resets it to 1, and an empty page decrements it so the next load-more asks for the same page
     * again.
     */
    private var mPageNum = 1
    /**
     * Accumulates every loaded page. The adapter is built on this list and re-set after each load.
     */
    private var list: ArrayList<BalanceBean> = ArrayList()
    private lateinit var adapter: BalanceAdapter
    /**
     * An empty value means no filter; chooseTime fills both.
     */
    private var startTime = ""
    private var endTime = ""

    override fun setContentView(): Int = R.layout.activity_service_project

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlRight).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlRight).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.money_detail)
        findViewById<TextView>(R.id.tvRight).text = getString(R.string.select)

        adapter = BalanceAdapter(list)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, after the first page mPageNum goes from 1 to 2 and page 2 is
                // requested.
                mPageNum++
                loadData(mPageNum, false)
            }

        })

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    private fun loadData(pageNum: Int, clean: Boolean) {
        if (clean) findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        var map = HashMap<String, String>()
        map["page"] = pageNum.toString()
        map["limit"] = "10"
        // Empty bounds are left out of the query entirely rather than sent as blank values.
        if (startTime.isNotEmpty()) {
            map["startTime"] = startTime
        }
        if (endTime.isNotEmpty()) {
            map["endTime"] = endTime
        }
        APIServiceImp.apiService.getBalanceList(map)
            .compose(ResponseTransformer.handleResult<PageBase<ArrayList<BalanceBean>>>())
            .async()
            .subscribe(Consumer {
                val pageBase = it.includeNull
                // Clearing happens only once the new data arrives, so old rows stay visible during
                // a refresh and are untouched if the request fails.
                if (clean) {
                    mPageNum = 1
                    list.clear()
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).resetNoMoreData()
                }
                list.addAll(pageBase.data)
                // The empty-state view depends on the whole merged list, not just this page.
                findViewById<View>(R.id.llNoData).visibility = if (list.size > 0) View.GONE else View.VISIBLE
                // Example: load-more asks for page 3 and gets 0 items, so mPageNum returns to 2
                // and the footer is marked as having no more data.
                if (pageBase.data.size == 0) {
                    mPageNum--
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
                }
                adapter.setList(list)
                adapter.notifyDataSetChanged()
                // Stops the indicator that matches how this load was started.
                if (clean) findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh() else findViewById<SmartRefreshLayout>(
                    R.id.smartRefreshLayout
                ).finishLoadMore()
            }, object : ErrorConsumer() {
                // Failures only stop the spinner; the list and mPageNum keep their current values.
                override fun onError(status: Int, msg: String) {
                    if (clean) findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh() else findViewById<SmartRefreshLayout>(
                        R.id.smartRefreshLayout
                    ).finishLoadMore()
                }

            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlRight -> {
                chooseTime()
            }
            R.id.rlLeft -> {
                finish()
            }
        }
    }

    private fun chooseTime() {
        val rootView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose_time, null, false)
        val tvStar = rootView.findViewById<TextView>(R.id.tvStar)
        val tvEnd = rootView.findViewById<TextView>(R.id.tvEnd)
        val tvCancel = rootView.findViewById<TextView>(R.id.tvCancel)
        val tvOk = rootView.findViewById<TextView>(R.id.tvOk)
        val dialog = AlertDialog.Builder(mActivity).setTitle("自定义时间").setView(rootView).show()
        tvStar.setOnClickListener { tvStar.getTime() }
        tvEnd.setOnClickListener { tvEnd.getTime() }
        tvCancel.setOnClickListener { dialog.dismiss() }
        tvOk.setOnClickListener {
            // The time fields start with placeholder text beginning with "请选择"; the range is
            // accepted only after getTime has replaced both.
            if (tvStar.text.toString().startsWith("请选择") || tvEnd.text.toString().startsWith("请选择")) {
                ToastUtil.showToast("请选择开始时间和结束时间")
            } else {
                // The displayed text is sent unchanged as the filter values, and the reload clears
                // the list back to page one.
                startTime = tvStar.text.toString()
                endTime = tvEnd.text.toString()
                loadData(1, true)
                dialog.dismiss()
            }
        }
    }
}

/*
 * Shows a paged list of withdrawal records in a RecyclerView inside a pull-to-refresh layout, with
 * an optional start/end date filter. The refresh and load-more callbacks both call loadData, which
 * builds a query from the current page and filter, calls the withdraw-list API and adds the result
 * to the list the adapter renders. mPageNum, list, startTime and endTime are shared by these
 * callbacks and by the date dialog opened from the title bar's right button. Confirming that
 * dialog stores the dates and reloads from page 1.
 */
package com.eltaria.massage.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.eltaria.massage.R
import com.eltaria.massage.adapter.WithDrawAdapter
import com.eltaria.massage.bean.WithDrawBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.PageBase
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.getTime
import com.eltaria.mylibrary.base.BaseActivity
import com.eltaria.mylibrary.utlis.ToastUtil

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_service_project.*

/*
 * 提现明细
 */
class WithdrawListActivity : BaseActivity(), View.OnClickListener {
    override fun setContentView(): Int {
        return R.layout.activity_service_project
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The left title button closes the screen; the right one is made visible here and opens
        // the date filter dialog.
        rlLeft.setOnClickListener(this)
        rlRight.setOnClickListener(this)
        rlRight.visibility = View.VISIBLE
        tvTitle.text = getString(R.string.withdraw_detail)
        tvRight.text = getString(R.string.select)
        // The adapter gets the same list instance that loadData changes, so setList and
        // notifyDataSetChanged later show the accumulated records.
        adapter = WithDrawAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = adapter
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            //刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always asks for page 1; mPageNum is set back to 1 only when the
                // response arrives.
                loadData(1, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request and rolled back if the page comes back
                // empty or the request fails, e.g. 3 goes to 4, and an empty result puts it back
                // to 3.
                mPageNum++
                loadData(mPageNum, false)
            }

        })
        // Starts the first load through the onRefresh callback.
        smartRefreshLayout.autoRefresh()
    }

    private lateinit var adapter: WithDrawAdapter

    private var mPageNum = 1
    private var list = ArrayList<WithDrawBean>()
    // clean = true replaces the list (refresh); false appends to it (load more).
    private fun loadData(pageNum: Int, clean: Boolean) {
        if (clean) {
            smartRefreshLayout.autoRefresh()
        }
        val map = HashMap<String, String>()
        map["page"] = pageNum.toString()
        // Each request asks for 10 items.
        map["limit"] = "10"
        // An empty string means no filter, so these keys are left out until the dialog has been
        // confirmed.
        if (startTime.isNotEmpty()) {
            map["startTime"] = startTime
        }
        if (endTime.isNotEmpty()) {
            map["endTime"] = endTime
        }

        APIServiceImp.apiService.getWithdrawList(map)
            .compose(ResponseTransformer.handleResult<PageBase<ArrayList<WithDrawBean>>>())
            .async()
            .subscribe(Consumer {
                val page = it.includeNull
                if (clean) {
                    // The reset happens inside the callback, so the old records stay on screen
                    // until new data arrives.
                    mPageNum = 1
                    list.clear()
                    smartRefreshLayout.resetNoMoreData()
                }
                list.addAll(page.data)

                // The empty-state view depends on the whole accumulated list, not on the page just
                // received.
                llNoData.visibility = if (list.size > 0) View.GONE else View.VISIBLE

                // An empty page marks the end of the data. The counter steps back to the last
                // non-empty page, and load-more stays disabled until resetNoMoreData runs on the
                // next refresh.
                if (page.data.size == 0) {
                    mPageNum--
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                adapter.setList(list)
                adapter.notifyDataSetChanged()
                if (clean) {
                    smartRefreshLayout.finishRefresh()
                } else {
                    smartRefreshLayout.finishLoadMore()
                }
            }, object : ErrorConsumer() {
                // A failure leaves the list unchanged; a failed load-more rolls back the increment
                // so the next attempt asks for the same page again.
                override fun onError(status: Int, msg: String) {
                    if (clean) {
                        smartRefreshLayout.finishRefresh()
                    } else {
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
            R.id.rlRight -> {
                chooseTime()
            }
        }
    }

    private var startTime = ""
    private var endTime = ""
    // A new dialog is built on each call; the picked dates stay only in its text views until OK is
    // pressed.
    private fun chooseTime() {
        val rootView = LayoutInflater
            .from(mActivity)
            .inflate(R.layout.dialog_choose_time, null, false)
        val tvStar = rootView.findViewById<TextView>(R.id.tvStar)
        val tvEnd = rootView.findViewById<TextView>(R.id.tvEnd)
        val tvCancel = rootView.findViewById<TextView>(R.id.tvCancel)
        val tvOk = rootView.findViewById<TextView>(R.id.tvOk)
        val dialog = AlertDialog
            .Builder(mActivity)
            .setTitle("自定义时间")
            .setView(rootView)
            .show()
        tvStar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tvStar.getTime()
            }

        })
        tvEnd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tvEnd.getTime()
            }

        })
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both fields must no longer start with the "请选择" text; otherwise a toast asks for
                // both times and the dialog stays open.
                if (tvStar.text.toString()
                        .startsWith("请选择") || tvEnd.text.toString().startsWith("请选择")
                ) {
                    ToastUtil.showToast("请选择开始时间和结束时间")
                } else {
                    // The text shown in each field is sent unchanged as the startTime and endTime
                    // query values.
                    startTime = tvStar.text.toString()
                    endTime = tvEnd.text.toString()
                    loadData(1, true)
                    dialog.dismiss()
                }

            }
        })
    }
}

/*
 * Shows a paged list of orders, filtered by a status tab and a date range. initData wires the
 * clicks, sets a default range of the last seven days, attaches the adapter and the refresh
 * listener, then starts the first load. Every filter change writes state, startTime or endTime and
 * calls autoRefresh, which reaches loadData(1, true) through onRefresh. loadData builds its query
 * from those shared fields and adds each returned page to the list the adapter shows, while
 * mPageNum tracks the last page asked for. Tapping an order passes its teacherPhone to call.
 */
package com.eltaria.massage.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.eltaria.massage.R
import com.eltaria.massage.adapter.OrderAdapter
import com.eltaria.massage.bean.OrderBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.call
import com.eltaria.massage.utils.getTime
import com.eltaria.mylibrary.base.BaseFragment
import com.eltaria.mylibrary.inyterface.IOnItemClick
import com.eltaria.mylibrary.utlis.DateUtils
import com.eltaria.mylibrary.utlis.ToastUtil

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_order_list.*

import java.util.Calendar

class OrderListFragment : BaseFragment(), View.OnClickListener , IOnItemClick<OrderBean> {
    /**
     * Built once in initData; loadData and its callbacks use it, so initData must run before any
     * load.
     */
    private lateinit var adapter: OrderAdapter
    /**
     * Set back to 1 after a clean load. It steps back when a page comes back empty, so the next
     * load-more asks for the same number again.
     */
    private var mPageNum = 1
    /**
     * The same instance is handed to the adapter and to setList, so pages pile up in it.
     */
    private var list = ArrayList<OrderBean>()
    /**
     * Today as yyyy-MM-dd when the fragment is built; chooseDate resets it to today and chooseTime
     * takes it from the dialog's text.
     */
    private var endTime = DateUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd")
    /**
     * Set in initData before the first load; loadData reads it, so a load before initData would
     * throw.
     */
    private lateinit var startTime: String
    /**
     * Status filter sent to the server: 2, 3 and 4 for the first three tabs and 0 for the fourth,
     * which drops the parameter. The default of 2 matches tvType1 being selected in initData.
     */
    private var state = 2
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept and reused, so its listeners and adapter survive when the view
        // is requested again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_order_list, container, false)
        }
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Guards initData so listeners, the adapter and the first load are set up only once per
        // fragment instance.
        if (first) {
            first = false
            initData()
        }
    }

    private fun initData() {
        tvType1.setOnClickListener(this)
        tvType2.setOnClickListener(this)
        tvType3.setOnClickListener(this)
        tvType4.setOnClickListener(this)
        tvDate.setOnClickListener(this)
        tvTime.setOnClickListener(this)
        tvType1.isSelected = true
        v1.isSelected = true
        // Seven days back gives the same default range as the first preset in chooseDate.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        startTime = DateUtils.getTime(calendar.timeInMillis, "yyyy-MM-dd")
        tvTime.text = "$startTime - $endTime"

        adapter = OrderAdapter(list)
        adapter.setOnItemClick(this)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = adapter
        // Load-more raises the page before asking; refresh always asks for page 1.
        smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageNum++
                loadData(mPageNum, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1, true)
            }
        })
        // Triggers onRefresh, which issues the first load.
        smartRefreshLayout?.autoRefresh()
    }

    private fun loadData(pageNum: Int, clean: Boolean) {
        if (clean) smartRefreshLayout?.autoRefresh()
        val params: HashMap<String,String> = HashMap()
        params["page"] = pageNum.toString()
        // Page size; a page with no items is what ends load-more.
        params["limit"] = "10"
        if (state!=0) params["state"] = state.toString()
        params["startTime"] = startTime
        params["endTime"] = endTime
        APIServiceImp.apiService
            .getOrderList(params)
            .compose(ResponseTransformer.handleResult())
            .async()
            .subscribe(Consumer {
                val res = it.includeNull
                // The list is cleared only on success, so after a failed refresh the old items
                // stay on screen.
                if (clean) {
                    mPageNum = 1
                    list.clear()
                    smartRefreshLayout?.resetNoMoreData()
                }
                list.addAll(res.data)
                // The empty view depends on the whole list, so an empty later page does not hide
                // items already shown.
                llNoData.visibility = if (list.size > 0) View.GONE else View.VISIBLE
                // Example: pages 1 and 2 loaded and page 3 empty, so mPageNum goes back to 2 and
                // load-more stops. A clean load with no items sets 1, then 0, so the next
                // load-more asks for page 1.
                if (res.data.isEmpty()) {
                    mPageNum--
                    smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
                adapter.setList(list)
                adapter.notifyDataSetChanged()
                if (clean) {
                    smartRefreshLayout?.finishRefresh()
                } else {
                    smartRefreshLayout?.finishLoadMore()
                }
            }, object : ErrorConsumer() {
                override fun onError(status: Int, msg: String) {
                    if (clean) {
                        smartRefreshLayout?.finishRefresh()
                    } else {
                        // A failed page is asked for again by the next load-more.
                        mPageNum--
                        smartRefreshLayout?.finishLoadMore()
                    }
                }

            })
    }

    override fun onClick(v: View) {
        // Compares the clicked view by identity with the layout's views.
        when {
            v == tvType1 -> {
                selectView(tvType1)
            }
            v == tvType2 -> {
                selectView(tvType2)
            }
            v == tvType3 -> {
                selectView(tvType3)
            }
            v == tvType4 -> {
                selectView(tvType4)
            }
            v == tvDate -> {
                chooseDate()
            }
            v == tvTime -> {
                chooseTime()
            }
        }
    }

    private fun chooseTime() {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose_time, null, false)
        val tvStar = view.findViewById<TextView>(R.id.tvStar)
        val tvEnd = view.findViewById<TextView>(R.id.tvEnd)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        val dialog = AlertDialog.Builder(mActivity).setTitle("自定义时间").setView(view).show()
        tvStar.setOnClickListener {
            getTime(tvStar)
        }
        tvEnd.setOnClickListener {
            getTime(tvEnd)
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener {
            // OK is accepted only when neither label still starts with the prompt text from the
            // layout. The labels are then used as the range as they stand.
            if (tvStar.text.toString().startsWith("请选择")||tvEnd.text.toString()
                    .startsWith("请选择")) {
                ToastUtil.showToast("请选择开始时间和结束时间")
            } else {
                startTime = tvStar.text.toString()
                endTime = tvEnd.text.toString()
                tvTime.text = "${tvStar.text}" + " - " + "${tvEnd.text}"
                dialog.dismiss()
                // Reloads page 1 with the new range.
                smartRefreshLayout?.autoRefresh()
            }
        }
    }

    private fun selectView(view: View) {
        // Example: tapping tvType3 sets 4; tvType4 falls to else and gives 0.
        state = when {
            view == tvType1 -> {
                2
            }
            view == tvType2 -> {
                3
            }
            view == tvType3 -> {
                4
            }
            else -> {
                0
            }
        }
        // Exactly one tab and its matching indicator v1 to v4 end up selected.
        tvType1.isSelected = tvType1 == view
        tvType2.isSelected = tvType2 == view
        tvType3.isSelected = tvType3 == view
        tvType4.isSelected = tvType4 == view
        v1.isSelected = tvType1 == view
        v2.isSelected = tvType2 == view
        v3.isSelected = tvType3 == view
        v4.isSelected = tvType4 == view
        smartRefreshLayout?.autoRefresh()

    }

    private fun chooseDate() {
        val items = arrayOf("近七天", "近30天", "近90天")
        // Index 0, 1 and 2 go back 7, 30 and 90 days. endTime is reset to today first, so the
        // range always ends on the current day.
        AlertDialog.Builder(mActivity).setItems(items) { _, i ->
            tvDate.text = items[i]
            endTime = DateUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            when (i) {
                0 -> {
                    calendar.add(Calendar.DAY_OF_MONTH, -7)
                }
                1 -> {
                    calendar.add(Calendar.DAY_OF_MONTH, -30)
                }
                2 -> {
                    calendar.add(Calendar.DAY_OF_MONTH, -90)
                }
            }
            startTime = DateUtils.getTime(calendar.timeInMillis, "yyyy-MM-dd")
            tvTime.text = "$startTime - $endTime"
            smartRefreshLayout?.autoRefresh()
        }.show()
    }

    /**
     * position and type are ignored; any tap passes the order's teacherPhone, which is null when t
     * is null.
     */
    override fun onItemClick(position: Int, type: Int, t: OrderBean?) {
        call(mActivity, t?.teacherPhone)
    }
}

/*
 * Shows a paged list of technicians from the server, ten per page, in a RecyclerView under a
 * SmartRefreshLayout. onCreate wires the header buttons, an adapter over the shared list and the
 * refresh/load-more listeners, then autoRefresh starts the first load. loadData sends the page
 * request. On success it either replaces or appends rows, keeps mPageNum in step and closes the
 * matching refresh or load-more state; on error it only closes that state. Item taps open
 * TeacherDetailActivity (whose OK result reloads the list), open AddServiceActivity with the bean,
 * or place a call; the right header button opens a search screen.
 */
package com.eltaria.massage.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.eltaria.massage.R
import com.eltaria.massage.adapter.MyTeacherAdapter
import com.eltaria.massage.bean.TeacherBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.PageBase
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.call
import com.eltaria.mylibrary.base.BaseActivity
import com.eltaria.mylibrary.inyterface.IOnItemClick

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_service_project.*

import java.util.ArrayList
import java.util.HashMap

class MyTeacherListActivity : BaseActivity(), View.OnClickListener, IOnItemClick<TeacherBean> {

    /**
     * Last page requested. Load-more increments it before asking, and it is stepped back when a
     * page comes back empty or fails, so it keeps pointing at the last page that actually loaded.
     */
    private var mPageNum = 1
    /**
     * Backing list shared with the adapter; a refresh clears it and each successful page is
     * appended to it.
     */
    private var list = ArrayList<TeacherBean>()
    private lateinit var adapter: MyTeacherAdapter

    override fun setContentView(): Int {
        return R.layout.activity_service_project
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rlLeft.setOnClickListener(this)
        rlRight.setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.my_technician)
        findViewById<TextView>(R.id.tvRight).text = getString(R.string.teacher_add)
        adapter = MyTeacherAdapter(list)
        adapter.setOnItemClick(this)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = adapter
        // Pull-down restarts from page 1 and replaces the list; pull-up asks for the next page and
        // appends to it.
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageNum++
                loadData(mPageNum,false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1,true)
            }
        })
        // Starts the first load through onRefresh, so the screen opens as a refresh of page 1.
        smartRefreshLayout.autoRefresh()

    }

    private fun loadData(pageNum: Int,clean: Boolean) {
        if (clean){
            smartRefreshLayout.autoRefresh()
        }
        val map = HashMap<String, String>()
        map["page"] = pageNum.toString()
        // Page size is fixed at 10, so with pages 1 and 2 loaded the list holds up to 20 rows.
        map["limit"] = "10"
        APIServiceImp.apiService.getMyTeacherList(map).compose(ResponseTransformer.handleResult()).async().subscribe(
            Consumer {
                val pageBase: PageBase<ArrayList<TeacherBean>> = it.includeNull
                // The reset happens only once a response has arrived, so a failed refresh leaves
                // the old rows on screen.
                if (clean) {
                    mPageNum = 1
                    list.clear()
                    smartRefreshLayout.resetNoMoreData()
                }
                list.addAll(pageBase.data)
                // The empty view depends on the merged list, not on this page, so an empty page 3
                // after two full pages still shows rows.
                llNoData.visibility = if (list.size > 0) View.GONE else View.VISIBLE
                // An empty page marks the end. For example, if page 4 returns nothing, mPageNum
                // drops back to 3 and load-more stays off until the next refresh calls
                // resetNoMoreData.
                if (pageBase.data.size==0){
                    mPageNum--
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                adapter.setList(list)
                adapter.notifyDataSetChanged()
                // The finish call must match the gesture that started the load, or that indicator
                // keeps spinning.
                if (clean){
                    smartRefreshLayout.finishRefresh()
                }else{
                    smartRefreshLayout.finishLoadMore()
                }
            }, object : ErrorConsumer() {
                override fun onError(status: Int, msg: String) {
                    if (clean) {
                        smartRefreshLayout.finishRefresh()
                    } else {
                        // A failed page is asked for again by the next load-more.
                        mPageNum--
                        smartRefreshLayout.finishLoadMore()
                    }
                }
            }
        )
    }

    /**
     * type selects the action sent by the adapter; t may be null, in which case a null id or phone
     * is passed on.
     */
    override fun onItemClick(position: Int, type: Int, t: TeacherBean?) {

        when (type) {
            0 -> {
                val intent =
                    Intent(mActivity, TeacherDetailActivity::class.java)
                intent.putExtra("KEY_ID", t?.id)
                // Request code 600 is matched in onActivityResult to reload the list.
                startActivityForResult(intent,600)
            }
            1 -> {
                val intent =
                    Intent(mActivity, AddServiceActivity::class.java)
                intent.putExtra("KEY_BEAN", t)
                startActivity(intent)
            }
            2 -> {
                call(mActivity,t?.phone)
            }
        }

    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.rlLeft -> {
                finish()
            }
            R.id.rlRight -> {
                startActivity(TeacherSearchActivity::class.java)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK return from the detail screen triggers a full reload from page 1; any
        // other result leaves the list as it is.
        if (requestCode==600 && resultCode==Activity.RESULT_OK){
            loadData(1,true)
        }

    }

}

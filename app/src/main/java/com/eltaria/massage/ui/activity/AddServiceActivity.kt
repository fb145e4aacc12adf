/*
 * Shows one teacher's photo and nickname above a paged, pull-to-refresh list of services. Clicking
 * a service item sends a request to enable or disable it. The teacher comes from the KEY_BEAN
 * intent extra, and its id filters the list and goes into each request body. Refresh and load-more
 * both run loadData, which shares mPageNum and list with its response handlers and closes the
 * matching indicator on both success and error.
 */
package com.eltaria.massage.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.eltaria.massage.R
import com.eltaria.massage.adapter.ServiceAdapter
import com.eltaria.massage.bean.ServiceBean
import com.eltaria.massage.bean.TeacherBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.Optional
import com.eltaria.massage.http.PageBase
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.TeacherServiceBody
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseActivity
import com.eltaria.mylibrary.inyterface.IOnItemClick

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_add_service.*

class AddServiceActivity : BaseActivity(), View.OnClickListener,IOnItemClick<ServiceBean>{
    // Null when the extra is missing; the header then stays empty and requests carry no teacher
    // id.
    private var teacherBean: TeacherBean? = null
    override fun setContentView(): Int {
        return R.layout.activity_add_service
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        teacherBean = intent.getSerializableExtra("KEY_BEAN") as TeacherBean?
        super.onCreate(savedInstanceState)
        rlLeft.setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.teacher_service_add)
        sdHead.setImageURI(teacherBean?.photo)
        tvName.text = teacherBean?.nickname
        adapter = ServiceAdapter(list)
        adapter.apply {
            setOnItemClick(this@AddServiceActivity)
            setAdd(1)
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = this@AddServiceActivity.adapter
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pre-increments to ask for the next page; the empty-page and error handlers step
                // it back.
                loadData(++mPageNum,false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1,true)
            }
        })
        // Triggers onRefresh, which loads page 1 with clean set.
        smartRefreshLayout.autoRefresh()
    }
    // Last page requested; read and changed by the listener and by both response handlers.
    private var mPageNum = 1
    // Rows from every loaded page so far; the adapter is handed this same list.
    private var list = ArrayList<ServiceBean>()
    private fun loadData(pageNum: Int, clean: Boolean) {
        if (clean){
            smartRefreshLayout.autoRefresh()
        }
       val map = HashMap<String, String>()
        map["page"] = pageNum.toString()
        // Fixed page size of 10 rows.
        map["limit"] = "10"
        teacherBean?.apply {
            // The teacherId key is only sent when the teacher has a non-empty id.
            if (!id.isNullOrEmpty())
            map["teacherId"] = id!!
        }

         APIServiceImp.apiService.getServiceList(map)
                .compose(ResponseTransformer.handleResult())
                .async()
                .subscribe(object : Consumer<Optional<PageBase<ArrayList<ServiceBean>>>> {
                    override fun accept(t: Optional<PageBase<ArrayList<ServiceBean>>>) {
                        val pageBase = t.includeNull
                        if (clean){
                            // A refresh resets paging and clears old rows only once the response
                            // arrives, so old rows stay shown while it loads.
                            mPageNum = 1
                            list.clear()
                            smartRefreshLayout.resetNoMoreData()
                        }
                        list.addAll(pageBase.data)
                        // The empty view shows only when no page has added any rows.
                        llNoData.visibility = if (list.size>0) View.GONE else View.VISIBLE
                        // An empty page means the end: loading page 3 and getting nothing sets
                        // mPageNum back to 2, and further load-more is stopped until a refresh.
                        if (pageBase.data.size == 0){
                            mPageNum --
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.setList(list)
                        adapter.notifyDataSetChanged()
                        // Closes whichever indicator started this load, refresh or load-more.
                        if (clean){
                            smartRefreshLayout.finishRefresh()
                        }else{
                            smartRefreshLayout.finishLoadMore()
                        }
                    }
                },object : ErrorConsumer(){
                    override fun onError(status: Int, msg: String) {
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
        when(v.id){
            R.id.rlLeft ->
                finish()
        }
    }

    private lateinit var adapter: ServiceAdapter
    // A type of 1 enables the clicked service; any other type disables it.
    override fun onItemClick(position: Int, type: Int, t: ServiceBean?) {
        addService(t?.id,type==1)
    }

    private fun addService(id:String?,enable:Boolean){
       val body = TeacherServiceBody(enable,teacherBean?.id,id)
        APIServiceImp.apiService.addService(body)
            .compose(ResponseTransformer.handleResult())
            .async()
            .doOnSubscribe {
                // The loading dialog appears on subscribe, and doAfterTerminate dismisses it after
                // both success and error.
                showLoad("处理中...")
            }
            .doAfterTerminate {
                dismissload()
            }

            .subscribe(object : Consumer<Optional<String>> {
                override fun accept(t: Optional<String>) {

                }
            },object : ErrorConsumer(){
                override fun onError(status: Int, msg: String) {
                    // Errors show the message returned for the request as a short toast.
                    shortToast(msg)
                }
            })
    }
}

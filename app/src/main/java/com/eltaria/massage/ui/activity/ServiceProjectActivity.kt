/*
 * Shows a paged, pull-to-refresh list of services and opens a detail screen for a tapped item or a
 * new one. onCreate sets up the title bar, adapter and refresh listener, then starts an automatic
 * refresh. Refresh and load-more both go through loadData, which requests one page of ten items
 * and merges the result into the shared list. mPageNum holds the last page requested and is
 * stepped back when a load-more page comes back empty or fails. Returning from the detail screen
 * with an OK result reloads from page one.
 */
package com.eltaria.massage.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.eltaria.massage.R
import com.eltaria.massage.adapter.ServiceAdapter
import com.eltaria.massage.bean.ServiceBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.Optional
import com.eltaria.massage.http.PageBase
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseActivity
import com.eltaria.mylibrary.inyterface.IOnItemClick

import io.reactivex.functions.Consumer

class ServiceProjectActivity : com.eltaria.mylibrary.base.BaseActivity(), View.OnClickListener, IOnItemClick<ServiceBean>{

    override fun setContentView(): Int {
        return R.layout.activity_service_project
    }

    private lateinit var adapter: ServiceAdapter
    /**
     * Page last requested, starting at 1; load-more raises it before the request, and the response
     * handlers reset it or step it back.
     */
    private var mPageNum=1
    /**
     * Backing list handed to the adapter; refresh results replace its contents, and load-more
     * results are appended.
     */
    private var list= ArrayList<ServiceBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlRight).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).setText(getString(R.string.service_project))
        findViewById<TextView>(R.id.tvRight).setText(getString(R.string.add_service))
        adapter= ServiceAdapter(list)
        adapter.setOnItemClick(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager=LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter

        findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Raised before the request so that the following page is asked for.
                    mPageNum++
                    loadData(mPageNum,false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(1,true)
                }

            })
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    private fun loadData(pageNum:Int,clean:Boolean){
        if (clean)
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        val map=HashMap<String,String>()
        map.put("page",pageNum.toString())
        map.put("limit","10")
        // A page with fewer than ten items does not end paging; only an empty page does.
        val observable =APIServiceImp.apiService.getServiceList(map).compose( ResponseTransformer.handleResult<PageBase<ArrayList<ServiceBean>>>())
        observable.async()
            .subscribe(object : Consumer<Optional<PageBase<ArrayList<ServiceBean>>>> {
                override fun accept(t: Optional<PageBase<ArrayList<ServiceBean>>>?) {
                    val pageBase = t!!.includeNull
                    if (clean){
                        // Clearing waits for the response, so old items stay visible until new
                        // ones arrive. resetNoMoreData re-enables load-more after an earlier end.
                        mPageNum=1
                        list.clear()
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).resetNoMoreData()
                    }
                    list.addAll(pageBase.data)
                    // The empty view shows only when the combined list is empty, for example when
                    // a refresh returns zero rows.
                    findViewById<View>(R.id.llNoData).visibility= if(list.size>0) View.GONE else View.VISIBLE
                    // Example: page 4 returns nothing, so mPageNum drops back to 3. The footer
                    // then shows that there is no more data.
                    if (pageBase.data.size==0){
                        mPageNum--
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
                    }
                    adapter.setList(list)
                    adapter.notifyDataSetChanged()
                    // Stops whichever indicator matches the kind of request.
                    if (clean)
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    else
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                }
            },object : ErrorConsumer() {
                override fun onError(code: Int, msg: String) {
                    // A failed refresh leaves the current list and page number untouched.
                    if (clean) {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    } else {
                        // A failed page is asked for again by the next load-more.
                        mPageNum--
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    }
                }
            })
    }

    override fun onItemClick(position: Int, type: Int, t: ServiceBean?) {
        val intent=Intent(mActivity,ServiceDetailActivity::class.java)
        intent.putExtra("KEY_ID",t?.id)
        // Request code 600 is what onActivityResult checks. The KEY_ID extra is null when no bean
        // is passed.
        startActivityForResult(intent,600)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.rlLeft -> finish()
            // Uses the same request code but sends no KEY_ID extra.
            R.id.rlRight -> startActivityForResult(Intent(mActivity,ServiceDetailActivity::class.java),600)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 600 reloads the list, starting again from page one.
        if (requestCode==600&&resultCode== Activity.RESULT_OK){
            loadData(1,true)
        }
    }
}

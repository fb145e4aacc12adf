/*
 * Lists teachers fetched page by page from a search endpoint and lets the user invite one through
 * a two-step flow. The refresh layout and the search box both call loadData, which fetches a page
 * and appends it to the list shared with TeacherAdapter. A tap on a row stores the teacher in bean
 * and asks for confirmation. invite then sends the request and, on success, getCode opens a code
 * dialog that starts the shared countdown. inviteConfirm posts the entered code with the same
 * bean's phone.
 */
package com.eltaria.massage.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.eltaria.massage.R
import com.eltaria.massage.adapter.TeacherAdapter
import com.eltaria.massage.bean.TeacherBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.Optional
import com.eltaria.massage.http.PageBase
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.DeleteBody
import com.eltaria.massage.http.body.InviteBody
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseActivity
import com.eltaria.mylibrary.inyterface.IOnItemClick
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.HashMap

class TeacherSearchActivity :BaseActivity(),View.OnClickListener , IOnItemClick<TeacherBean> {

    /**
     * Label of the code dialog that is open now; the countdown writes through this field, so each
     * getCode call points the timer at its own dialog.
     */
    private var tvGetCode:TextView ? =null
    /**
     * Teacher from the last row tap; invite reads its id and inviteConfirm its phone, so it must
     * be set by onItemClick before either runs.
     */
    private var bean:TeacherBean?=null
    override fun setContentView(): Int {
        return R.layout.activity_service_project
    }

    /**
     * Last page number asked for; load-more raises it before the request, and an empty or failed
     * page lowers it again.
     */
    private var mPageNum = 1



    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    private var list= arrayListOf<TeacherBean>()
    private lateinit var adapter: TeacherAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text=getString(R.string.teacher_add)
        findViewById<LinearLayout>(R.id.llSearch).visibility=View.VISIBLE
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        adapter= TeacherAdapter(list)
        adapter.setOnItemClick(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager=LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search key starts a new search from page 1 with the current text; other
                // editor actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    loadData(1,true)
                    saveEditTextAndCloseIMM()
                    return  true
                }

                return false
            }
        })
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageNum++
                loadData(mPageNum, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1, true)
            }

        })
        // Starts the first load on open, because autoRefresh fires onRefresh, which asks for page
        // 1.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    private fun loadData(pageNum:Int,clear:Boolean) {

        if (clear) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        }
        // Ten rows per page; the phone filter is sent only when the search box holds text.
        val map = HashMap<String, String>()
        map["page"] = pageNum.toString()
        map["limit"] = "10"
        if (findViewById<EditText>(R.id.etSearch).text.toString().isNotEmpty())
        map["phone"]=findViewById<EditText>(R.id.etSearch).text.toString()
        APIServiceImp.apiService.searchTeacherList(map).compose(ResponseTransformer.handleResult())
            .async().subscribe(object : Consumer<Optional<PageBase<ArrayList<TeacherBean>>>> {
                override fun accept(optional: Optional<PageBase<ArrayList<TeacherBean>>>) {
                    val result = optional.includeNull

                    // The old rows are dropped only when the new page arrives, so they stay
                    // visible while a refresh is in flight.
                    if (clear) {
                        mPageNum = 1
                        list.clear()
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).resetNoMoreData()
                    }
                    list.addAll(result.data)
                    // An empty page undoes the increment: asking for page 3 and getting no rows
                    // leaves mPageNum at 2, and the footer stays in its no-more-data state until a
                    // refresh calls resetNoMoreData.
                    if (result.data.size==0){
                        mPageNum--
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
                    }
                    // The empty view follows the whole accumulated list, not just this page, so an
                    // empty page 3 keeps the rows already shown.
                    findViewById<View>(R.id.llNoData).visibility =
                        if (list.size > 0) View.GONE else View.VISIBLE

                    adapter.setList(list)
                    adapter.notifyDataSetChanged()

                    // The loading state that is closed matches the kind of load that started,
                    // refresh for page 1 and load-more otherwise.
                    if (clear) {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    }
                }
            }, object : ErrorConsumer() {
                override fun onError(status: Int, msg: String) {
                    if (clear) {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    } else {
                        // A failed page is asked for again by the next load-more.
                        mPageNum--
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    }
                }
            })
    }

    /**
     * Only stores the teacher and asks for confirmation; the cancel button has no listener, so
     * closing the dialog leaves bean set but sends nothing.
     */
    override fun onItemClick(position: Int, type: Int, t: TeacherBean?) {
        bean=t
        AlertDialog.Builder(mActivity)
            .setTitle("温馨提示")
            .setMessage("确定邀请技师吗")
            .setNegativeButton("取消",null)
            .setPositiveButton("确定",object :DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    invite()
                }

            })
            .show()
    }

    private fun invite() {
        // The loading dialog is shown on subscribe and closed after success or error alike.
        APIServiceImp.apiService.inviteTeacher(DeleteBody(bean?.id)).compose(ResponseTransformer.handleResult())
            .async().doOnSubscribe(object :Consumer<Disposable>{
                override fun accept(t: Disposable?) {
                    showLoad("邀请中...")
                }
            }).doAfterTerminate(object :Action{
                override fun run() {
                    dismissload()
                }
            })
            .subscribe(object :Consumer<Optional<String>>{
                override fun accept(t: Optional<String>?) {
                    // On success the server's message is shown and the code dialog opens for the
                    // teacher's code.
                    shortToast(t!!.includeNull)
                    getCode()
                }
            }, object :ErrorConsumer(){
                override fun onError(status: Int, msg: String) {
                    shortToast(msg)
                }
            })
    }

    /**
     * Each call inflates a new dialog, repoints tvGetCode at its label and restarts the 60-second
     * countdown that gates the retry.
     */
    private fun getCode() {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_get_code, null, false)
        val etAuthCode = view.findViewById<EditText>(R.id.etAuthCode)
        tvGetCode = view.findViewById<TextView>(R.id.tvGetCode)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        val dialog= AlertDialog.Builder(mActivity)
            .setTitle("请输入技师提供的验证码完成确认")
            .setView(view)
            .show()
        mCountDownTimer.start()
        tvCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        tvOk.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // An empty code only shows a hint and keeps the dialog open; otherwise the code is
                // sent and the dialog closes.
                if (etAuthCode.text.toString().isEmpty()){
                    shortToast("请输入验证码")
                }else{
                    inviteConfirm(etAuthCode.text.toString())
                    dialog.dismiss()
                }
            }

        })
        // Re-inviting is only possible once the countdown has finished and shows the retry text
        tvGetCode?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (tvGetCode?.text.toString()=="重试"){
                    dialog.dismiss()
                    invite()
                }
            }
        })
    }

    /**
     * Confirms with the entered code and the phone of the teacher stored in bean.
     */
    private fun inviteConfirm(code:String) {
        APIServiceImp.apiService.inviteConfirm(InviteBody(code,bean?.phone)).compose(ResponseTransformer.handleResult())
            .async().doOnSubscribe(object :Consumer<Disposable>{
                override fun accept(t: Disposable?) {
                    showLoad("确认中...")
                }
            }).doAfterTerminate(object :Action{
                override fun run() {
                    dismissload()
                }
            })
            .subscribe(object :Consumer<Optional<String>>{
                override fun accept(t: Optional<String>?) {
                    shortToast("确认成功")
                }
            }, object :ErrorConsumer(){
                override fun onError(status: Int, msg: String) {
                    shortToast(msg)
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> {
                finish()
            }
            // Clears the rows at once, hides the keyboard, empties the search text and reloads
            // page 1 without the phone filter.
            R.id.tvCancel ->{
                list.clear()
                adapter.notifyDataSetChanged()
                saveEditTextAndCloseIMM()
                findViewById<EditText>(R.id.etSearch).setText("")
                loadData(1,true)
            }
        }
    }

    /**
     * Counts down 60,000 ms in 1,000 ms ticks; at 59,000 ms left the label shows "59s", and at the
     * end it shows the retry text that the click check in getCode waits for.
     */
    private var mCountDownTimer: CountDownTimer = object : CountDownTimer(1000 * 60.toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            tvGetCode?.setText((millisUntilFinished / 1000).toString() + "s")
        }

        override fun onFinish() {
            tvGetCode?.setText("重试")
        }
    }

    override fun onDestroy() {
        // Stops pending ticks, so none writes to a dialog label after the activity is gone.
        mCountDownTimer.cancel()
        super.onDestroy()
    }
}

/*
 * Holds the home page's date range and the summary counts shown for it, all as LiveData strings
 * for the view to bind to. The range starts as the last seven days and is changed either by a
 * preset list (chooseDate) or by a custom start/end dialog (chooseTime). Each change rewrites
 * startTime, endTime and the time label and then calls getData. getData fetches the home page info
 * for the current range and writes each count wrapped in parentheses, or on failure puts the
 * status into errorCode.
 */
package com.eltaria.massage.ui.viewmodel

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.eltaria.massage.R
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.room.MyDatabase
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.getPhone
import com.eltaria.massage.utils.getTime
import com.eltaria.mylibrary.base.BaseViewModel
import com.eltaria.mylibrary.utlis.DateUtils
import com.eltaria.mylibrary.utlis.ToastUtil
import io.reactivex.functions.Consumer
import java.util.Calendar

class HomePageViewModel : BaseViewModel() {
    //标题
    var title = MutableLiveData<String>().apply { value = MyDatabase.getInstance()?.userDao()?.getUsersByPhone(getPhone())?.brand }
    //时间日期
    var date = MutableLiveData<String>().apply { value = "近七天" }
    //时间段
    private var startTime: String
    private var endTime: String = DateUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd")
    /**
     * Left without an initializer so it can be built in init once startTime exists.
     */
    var time: MutableLiveData<String>
    //部分数字信息
    var dealNum = MutableLiveData<String>().apply { value = "(0)" }
    var dealMoney = MutableLiveData<String>().apply { value = "(0)" }
    var orderNum = MutableLiveData<String>().apply { value = "(0)" }
    var fiveNum = MutableLiveData<String>().apply { value = "(0)" }
    var newNum = MutableLiveData<String>().apply { value = "(0)" }
    var newHeat = MutableLiveData<String>().apply { value = "(0)" }
    init {
        //经过七天前的时间
        val c = Calendar.getInstance()
        // Subtracting from DAY_OF_MONTH rolls back across month boundaries, so seven days before
        // the 3rd lands in the previous month.
        c.add(Calendar.DAY_OF_MONTH, -7)
        startTime = DateUtils.getTime(c.timeInMillis,"yyyy-MM-dd")
        // endTime is already set here because property initializers and init blocks run in textual
        // order.
        time = MutableLiveData<String>().apply { value = "$startTime - $endTime"  }
    }

    fun getData(){
        // Reads startTime and endTime at call time, so callers must update them before calling.
        addDisposable(
            APIServiceImp.apiService
                .getHomePageInfo(startTime, endTime)
                .compose(ResponseTransformer.handleResult())
                .async()
                .subscribe(Consumer {
                    // An empty result leaves the previous counts on screen rather than resetting
                    // them to "(0)".
                    if (it.isEmpty){//数据为空
                    }else{
                        // Mapping: dealNum is order.complete, dealMoney is order.completeAmount,
                        // orderNum is order.count, fiveNum is score.perfect, newNum is score.count
                        // and newHeat is follow.count.
                        dealNum.value = "(${it.get().order.complete})"
                        dealMoney.value = "(${it.get().order.completeAmount})"
                        orderNum.value = "(${it.get().order.count})"
                        fiveNum.value = "(${it.get().score.perfect})"
                        newNum.value = "(${it.get().score.count})"
                        newHeat.value = "(${it.get().follow.count})"
                    }

                },object :ErrorConsumer(){
                    override fun onError(status: Int, msg: String) {
                        // Only the status is kept; msg is dropped.
                        errorCode.value = status
                    }
                })
        )
    }

    fun click(view: View){
        // Taps on any other view id fall through and do nothing.
        when(view.id){
            R.id.tvTime -> chooseTime(view)
            R.id.tvDate -> chooseDate(view)
        }
    }

    private fun chooseDate(view: View) {
        //选择日期
        val items = arrayOf("近七天","近30天","近90天")
        AlertDialog.Builder(view.context)
            .setItems(items,object :DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface?, i: Int) {
                    date.value = items[i]
                    // endTime is recomputed from now, so a view model kept past midnight still
                    // ends the range on the current day.
                    endTime = DateUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd")
                    val c = Calendar.getInstance()
                    // Index i follows the order of items, so 0, 1 and 2 go back 7, 30 and 90 days.
                    when(i){
                        0 -> c.add(Calendar.DAY_OF_MONTH, -7)
                        1 -> c.add(Calendar.DAY_OF_MONTH, -30)
                        2 -> c.add(Calendar.DAY_OF_MONTH, -90)
                    }
                    startTime = DateUtils.getTime(c.timeInMillis,"yyyy-MM-dd")
                    time.value = "$startTime - $endTime"
                    getData()
                }
            }).show()
    }

    private fun chooseTime(view:View){
        val v = LayoutInflater
            .from(view.context)
            .inflate(R.layout.dialog_choose_time, null, false)
        val tvStar = v.findViewById<TextView>(R.id.tvStar)
        val tvEnd = v.findViewById<TextView>(R.id.tvEnd)
        val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
        val tvOk = v.findViewById<TextView>(R.id.tvOk)
        val dialog = AlertDialog.Builder(view.context)
            .setTitle("自定义时间")
            .setView(v)
            .show()
        tvStar.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                getTime(tvStar)
            }
        })
        tvEnd.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                getTime(tvEnd)
            }
        })
        tvCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        tvOk.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // A field counts as unset while its text still starts with the "请选择" placeholder;
                // either missing field shows the same toast and keeps the dialog open.
                if (tvStar.text.toString().startsWith("请选择"))
                    ToastUtil.showToast("请选择开始时间和结束时间")
                else if (tvEnd.text.toString().startsWith("请选择"))
                    ToastUtil.showToast("请选择开始时间和结束时间")
                else{
                    // The chosen text is used verbatim as the range bounds, with no reformatting.
                    startTime = tvStar.text.toString()
                    endTime = tvEnd.text.toString()
                    time.value = "${tvStar.text} - ${tvEnd.text}"
                    getData()

                    dialog.dismiss()
                }
            }
        })
    }
}

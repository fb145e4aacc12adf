/*
 * Shows the user's bound bank cards in a RecyclerView and lets them unbind one or add a new one.
 * onCreate wires the title bar and adapter, then calls getData to load the list. A tap on an item
 * opens a confirm dialog that leads to unbindBank, which reloads through getData on success.
 * Returning with RESULT_OK from the binding screen, started with request code 600, also reloads.
 */
package com.eltaria.massage.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.massage.R
import com.eltaria.massage.adapter.BankListAdapter
import com.eltaria.massage.bean.BankBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.Optional
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.DeleteBody
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseActivity
import com.eltaria.mylibrary.inyterface.IOnItemClick
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.HashMap

class BankListActivity : BaseActivity(), View.OnClickListener, IOnItemClick<BankBean> {
    private var list: ArrayList<BankBean> = ArrayList()
    private lateinit var adapter: BankListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlRight).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.bank_list)
        findViewById<TextView>(R.id.tvRight).text = getString(R.string.add_bank)
        // The adapter starts with this empty list, but the load below replaces adapter.list, so later
        // loads never update this field.
        adapter = BankListAdapter(list)
        adapter.setOnItemClick(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        getData()
    }

    /**
     * Requests page 1 with a limit of 1000, so the list comes back in one call; the loading dialog
     * is shown on subscribe and dismissed after success or error alike.
     */
    private fun getData() {
        val params = HashMap<String, String>()
        params["page"] = "1"
        params["limit"] = "1000"
        val observable =
            APIServiceImp.apiService.getBindBankList(params).compose(ResponseTransformer.handleResult())
        async(observable).doOnSubscribe {
            showLoad("加载中...")
        }.doAfterTerminate {
            dismissload()
        }.subscribe(Consumer { optinal ->
            if (!optinal.isEmpty()) {
                adapter.list = optinal.get().data
                adapter.notifyDataSetChanged()
            }
        }, object : ErrorConsumer() {
            override fun onError(status: Int, msg: String) {
                shortToast(msg)
            }
        })
    }

    /**
     * Every item click, whatever its position or type, asks for confirmation; only the positive
     * button unbinds, and a null bean sends a null id.
     */
    override fun onItemClick(position: Int, type: Int, t: BankBean?) {
        AlertDialog.Builder(mActivity).setTitle("温馨提示").setMessage("确定解绑银行卡吗？").setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog, which ->
                unbindBank(t?.id)
            }.show()
    }

    private fun unbindBank(id: String?) {

        val observable =
            APIServiceImp.apiService.unbindBank(DeleteBody(id)).compose(ResponseTransformer.handleResult())
        async(observable).doOnSubscribe {
            showLoad("解绑中...")
        }.doAfterTerminate {
            dismissload()
        }.subscribe(Consumer<Optional<String>> {
            shortToast("解绑成功")
            // Reloads so the unbound card drops out of the list.
            getData()
        }, object : ErrorConsumer() {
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
            R.id.rlRight -> {
                // 600 must match the check in onActivityResult, or adding a card would not trigger
                // a reload.
                startActivityForResult(Intent(mActivity, BankBindingActivity::class.java), 600)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the binding screen reports success; a back press returns a different
        // result code and keeps the current list.
        if (RESULT_OK == resultCode && 600 == requestCode) {
            getData()
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_bank_list
    }

}

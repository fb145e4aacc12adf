/*
 * Shows a wallet screen from the shared User.businessInfo: balances, withdrawn and unsettled
 * totals, and the current withdrawal account. All clicks go through onClick. Tapping the bank row
 * loads the bound cards once, caches them and shows a picker. Picking a card writes its id into
 * the shared userSet, then saveWithdrawType posts that userSet and broadcasts ACTION_MODIFY_INFO
 * on success.
 */
package com.eltaria.massage.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.eltaria.massage.R
import com.eltaria.massage.base.User
import com.eltaria.massage.bean.BankBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseActivity

import kotlinx.android.synthetic.main.activity_money_detail.*

//资金详情
class MoneyDetailActivity : BaseActivity(), View.OnClickListener {
    // An empty list means not loaded yet, so a tap fetches again; a fetch that returns no cards
    // leaves it empty and opens no dialog.
    private var bankList = ArrayList<BankBean>()
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> finish()
            R.id.rlDetail -> startActivity(BalanceActivity::class.java)
            R.id.rlWithDraw -> startActivity(WithdrawListActivity::class.java)
            R.id.rlBank -> getBindBankList()
            R.id.tvApply -> {
                // Withdrawal is blocked while account is null or empty, which includes a null
                // businessInfo or userSet. The message depends on whether withdrawMethod is 2 or
                // anything else.
                if (User.businessInfo?.userSet?.account.isNullOrEmpty()) {
                    if(User.businessInfo?.userSet?.withdrawMethod == 2){
                        shortToast("未绑定支付宝账号，请先绑定支付宝账号后提现")
                    }else{
                        shortToast("未设置提现银行卡，请先设置提现银行卡后提现")
                    }
                } else {
                    startActivity(WithdrawActivity::class.java)
                }
            }
        }
    }

    private fun getBindBankList() {
        // A cached list opens the picker without a new request.
        if (bankList.size > 0) {
            selectBank()
        } else {
            val map = HashMap<String, String>()
            map["page"] = "1"
            // One request for page 1 with limit 1000 stands in for the whole list; cards past 1000
            // are not offered.
            map["limit"] = "1000"
            APIServiceImp.apiService.getBindBankList(map).compose(ResponseTransformer.handleResult())
                .async().doOnSubscribe {
                    showLoad("加载中...")
                }.doAfterTerminate {
                    dismissload()
                }.subscribe({
                    // An empty result shows no message and no dialog.
                    if (!it.isEmpty()) {
                        bankList = it.get().data
                        if (bankList.size > 0) {
                            selectBank()
                        }
                    }
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        shortToast(msg)
                    }
                })

        }
    }

    private fun selectBank() {
        val items = ArrayList<String>()
        bankList.forEach {
            // Shows the name with the last four characters of card, e.g. "6222021234" gives
            // "(尾号1234)"; a shorter card shows whole.
            items.add(it.name + "(尾号" + it.card.takeLast(4) + ")")
        }
        // items was built in the same order as bankList, so the index which picks the matching
        // card.
        AlertDialog.Builder(mActivity).setItems(items.toTypedArray()) { _, which ->
            tvBank.text = items[which]
            // This changes the shared userSet in place before it is saved. If userSet is null the
            // id is dropped, but the label above still changes.
            User.businessInfo?.userSet?.bankcardId = bankList[which].id
            saveWithdrawType()
        }.show()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rlLeft.setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = "详情"
        rlDetail.setOnClickListener(this)
        rlWithDraw.setOnClickListener(this)
        tvApply.setOnClickListener(this)
        // Amounts are filled only when wallet is present, and statis totals only when statis is
        // present; otherwise the layout's defaults stay.
        User.businessInfo?.wallet?.let {
            tvMoney.text = "¥" + User.businessInfo?.wallet?.available
            tvfrozen.text = "冻结金额：¥" + User.businessInfo?.wallet?.frozen
            User.businessInfo?.wallet?.statis?.let {
                tvWithDraw.text = "¥" + User.businessInfo?.wallet?.statis?.withdraw
                tvSettle.text = "¥" + User.businessInfo?.wallet?.statis?.unsettlement
            }
        }
        // For withdrawMethod 2, rlBank gets no click listener and the arrow is hidden, so the
        // account can't be changed here.
        if(User.businessInfo?.userSet?.withdrawMethod == 2){
            ivBank.visibility = View.GONE
            tvBank.text = "（支付宝" + User.businessInfo?.userSet?.account + "）"
        }else{
            rlBank.setOnClickListener(this)
            ivBank.visibility = View.VISIBLE
            // Uses the same name plus last-four format as the picker, with accountName in place of
            // the card name.
            if (!User.businessInfo?.userSet?.account.isNullOrEmpty())
                tvBank.text = User.businessInfo?.userSet?.accountName + "(尾号" + User.businessInfo?.userSet?.account?.takeLast(4) + ")"
        }


    }

    //设置提现卡号
    private fun saveWithdrawType() {
        // Sends the whole userSet, including the bankcardId that selectBank set.
        APIServiceImp.apiService.saveWithdrawType(User.businessInfo?.userSet)
            .compose(ResponseTransformer.handleResult()).async().doOnSubscribe {
                showLoad("设置中...")
            }.doAfterTerminate {
                dismissload()
            }.subscribe({
                // Other receivers are told only after a successful save; errors just show a toast.
                sendBroadcast(Intent("ACTION_MODIFY_INFO"))
            }, object : ErrorConsumer() {
                override fun onError(status: Int, msg: String) {
                    shortToast(msg)
                }
            })
    }


    override fun setContentView() = R.layout.activity_money_detail
}

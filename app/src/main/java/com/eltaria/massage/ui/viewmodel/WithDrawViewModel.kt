/*
 * Backs a withdrawal screen. At construction it fills display LiveData from the cached User
 * business info and the login phone, masking the account and phone digits. Picking a bank loads
 * the bound cards once and caches them. The chosen card then overwrites the cached account and
 * card id, which the withdrawal request later sends. Sending a code and submitting both run an
 * RxJava request that shows a progress dialog on subscribe, hides it after termination and posts
 * success or server messages through error. Submission runs only after isOk accepts the inputs.
 */
package com.eltaria.massage.ui.viewmodel

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.eltaria.massage.R
import com.eltaria.massage.base.User
import com.eltaria.massage.bean.BankBean
import com.eltaria.massage.bean.SmsCode
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.SmsBody
import com.eltaria.massage.http.body.WithdrawBody
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.phone as loginPhone
import com.eltaria.mylibrary.base.BaseViewModel

class WithDrawViewModel : BaseViewModel() {

    lateinit var type: MutableLiveData<String>

    lateinit var account: MutableLiveData<String>

    lateinit var amount: MutableLiveData<String>

    lateinit var available: MutableLiveData<String>

    lateinit var phone: MutableLiveData<String>

    lateinit var authCode: MutableLiveData<String>

    private var bankList = arrayListOf<BankBean>()


    /**
     * Every value is a snapshot of User state taken at construction. Later changes to
     * User.businessInfo are not reflected, except the account text, which selectBank rewrites.
     */
    private fun init() {

        type = MutableLiveData<String>().apply {
            // A withdrawMethod of 2 selects the first label. Any other value, including null when
            // there is no business info, falls through to the bank card label.
            value = when (User.businessInfo?.userSet?.withdrawMethod) {
                2 -> {
                    "支付宝账号"
                }
                else -> {
                    "提现银行卡"
                }
            }
        }

        account = MutableLiveData<String>().apply {
            value = when (User.businessInfo?.userSet?.withdrawMethod) {
                2 -> {
                    User.businessInfo?.userSet?.account
                }
                else -> {
                    // A null or short account makes substring or the !! throw, so the raw account
                    // is shown instead.
                    try {
                        "${User.businessInfo?.userSet?.accountName}${User.businessInfo?.userSet?.account?.substring(
                            0,
                            4
                        )}******${User.businessInfo?.userSet?.account?.substring(
                            User.businessInfo?.userSet?.account!!.length - 4
                        )}"
                    } catch (e: Exception) {
                        User.businessInfo?.userSet?.account
                    }

                }
            }

        }

        amount = MutableLiveData()

        // isOk compares the entered amount against this construction-time balance, not a fresh
        // one.
        available = MutableLiveData<String>().apply { value = User.businessInfo?.wallet?.available }

        // The login phone is masked to its first three digits, five stars and its last four, so
        // "13812345678" becomes "138*****5678". A null or shorter phone falls back to the raw
        // value.
        phone = MutableLiveData<String>().apply {
            value = try {
                "${loginPhone?.substring(0, 3)}*****${loginPhone?.substring(loginPhone!!.length - 4)}"
            } catch (e: Exception) {
                loginPhone
            }
        }

        authCode = MutableLiveData()

    }

    init {
        // Runs the assignments during construction, so every lateinit field is set before the view
        // can bind to it.
        init()
    }

    /**
     * 发送验证码
     */
    fun sendCode() {
        // The bizType marks the code as one for withdrawal, and it goes to the unmasked login
        // phone.
        val disposable = APIServiceImp.apiService.sendCode(SmsBody(bizType = SmsCode.WITHDRAW.type, phone = loginPhone))
            .compose(ResponseTransformer.handleResult())
            .async()
            .doOnSubscribe {
                showDialog.value = "发送中..."
            }
            .doAfterTerminate {
                showDialog.value = false
            }
            .subscribe({

                // The success text is posted through error, the same LiveData that carries failure
                // messages.
                error.value = "发送成功"

            }, object : ErrorConsumer() {

                override fun onError(status: Int, msg: String) {

                    error.value = msg

                }
            })
        addDisposable(disposable)
    }

    fun click(view: View) {

        // Only these two view ids trigger work; any other id does nothing.
        when (view.id) {

            R.id.tvBank -> {
                getBankList(view)
            }

            R.id.tvUpload -> {

                withDraw()

            }

        }
    }

    private fun getBankList(view: View) {

        // The cached list is reused. An empty list, whether there are no cards or the load failed,
        // makes the next click fetch again.
        if (bankList.size > 0) {

            selectBank(view)
        } else {
            // Requests a single page of up to 1000 bound cards.
            val disposable = APIServiceImp.apiService.getBindBankList(
                hashMapOf(
                    "page" to "1",
                    "limit" to "1000",
                )
            ).compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe {
                    showDialog.value = "加载中..."
                }
                .doAfterTerminate {
                    showDialog.value = false
                }
                .subscribe({

                    bankList = it.includeNull.data
                    // The picker opens only when at least one card came back. An empty result
                    // shows nothing.
                    if (bankList.size > 0) {
                        selectBank(view)
                    }

                }, object : ErrorConsumer() {

                    override fun onError(status: Int, msg: String) {

                        error.value = msg

                        showDialog.value = false

                    }
                })
            addDisposable(disposable)
        }

    }

    private fun selectBank(view: View) {

        // Builds one label per bean, in list order, so the dialog's which index points to the same
        // entry in both bankCard and bankList. For example, name "Bank" with card
        // "6222001234567890" gives "Bank6222******7890".
        val bankCard = arrayListOf<String>().apply {

            for (bankBean in bankList) {

                try {
                    "${bankBean.name}${bankBean.card?.substring(
                        0,
                        4
                    )}******${bankBean.card?.substring(
                        bankBean.card!!.length - 4
                    )}"
                } catch (e: Exception) {
                    "${bankBean.name}${bankBean.card}"
                }.let {

                    add(it)
                }

            }
        }.toTypedArray()

        AlertDialog.Builder(view.context)
            .setItems(
                bankCard
            ) { _, which ->
                account.value = bankCard[which]
                // Writes into shared User state, so withDraw later sends this card's raw number,
                // not the masked label.
                User.businessInfo?.userSet?.bankcardId = bankList[which].id
                User.businessInfo?.userSet?.account = bankList[which].card
            }
            .show()

    }

    private fun withDraw() {
        if (isOk()) {
            // Sends the unmasked account from User state and the unchanged withdrawMethod, not the
            // text shown in account.
            val disposable = APIServiceImp.apiService.withDraw(
                WithdrawBody(
                    account = User.businessInfo?.userSet?.account,
                    amount = amount.value,
                    smscode = authCode.value,
                    method = User.businessInfo?.userSet?.withdrawMethod
                )
            ).compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe {
                    showDialog.value = "申请提交中..."
                }
                .doAfterTerminate {
                    showDialog.value = false
                }
                .subscribe({

                    error.value = "提交成功"

                }, object : ErrorConsumer() {

                    override fun onError(status: Int, msg: String) {

                        error.value = msg

                    }
                })
            addDisposable(disposable)
        }
    }

    /**
     * With available "500" and amount "600", the amount passes the minimum and then fails 600 >
     * 500 with the balance message. The code is checked last, so a missing code is only reported
     * once the amount is valid.
     */
    private fun isOk(): Boolean {
        // The order matters here. The empty checks must come before the !! conversions below them.
        // The minimum is inclusive, so "100" passes and "99.5" is rejected. An amount that is no
        // number, such as a lone ".", counts as 0.
        return when {
            available.value.isNullOrEmpty() -> {
                error.value = "余额不足"
                false
            }

            amount.value.isNullOrEmpty() -> {
                error.value = "请输入提现金额"
                false
            }
            (amount.value!!.toFloatOrNull() ?: 0f) < 100 -> {
                error.value = "提现金额必须100元以上"
                false
            }
            amount.value!!.toFloat() > available.value!!.toFloat() -> {
                error.value = "余额不足"
                false
            }
            authCode.value.isNullOrEmpty() -> {
                error.value = "请输入验证码"
                false
            }

            else -> true

        }
    }
}

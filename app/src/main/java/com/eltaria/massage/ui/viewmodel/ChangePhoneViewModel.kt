/*
 * Holds the phone, password and code entered for a phone-number change, and drives two server
 * calls from them. sendCode asks for an SMS code for the phone; a click on the change button
 * validates through isOk and submits only when it passes. Both calls show a loading dialog, hide
 * it on termination and send success text or the server message through the shared error LiveData.
 */
package com.eltaria.massage.ui.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.eltaria.massage.R
import com.eltaria.massage.bean.SmsCode
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.Optional
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.RegisterBody
import com.eltaria.massage.http.body.SmsBody
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseViewModel

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ChangePhoneViewModel : BaseViewModel() {
    var phone: MutableLiveData<String> = MutableLiveData()
    var password: MutableLiveData<String> = MutableLiveData()
    var authCode: MutableLiveData<String> = MutableLiveData()

    /**
     * 发送验证码
     */
    fun sendCode() {
        // The phone value is sent unchecked, even when null or empty, with the SMS type for
        // changing the phone.
        val subscribe = APIServiceImp.apiService.sendCode(SmsBody(SmsCode.MODIFYPHONE.type, phone.value))
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe(Consumer { showDialog.value = "发送中..." })
                .doAfterTerminate(Action { showDialog.setValue(false) })
                .subscribe(Consumer<Optional<Any>> { error.value = "发送成功" }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.setValue(msg)
                    }
                })
        // Registers the subscription with the base class so it can be disposed of later.
        addDisposable(subscribe)
    }

    fun click(view: View) {
        // Clicks on any other view are ignored.
        if (view.id == R.id.tvChange) {
            reset()
        }
    }

    /**
     * 修改手机号码
     */
    private fun reset() {
        if (isOk) {
            // The body takes code, password and phone in that order.
            val subscribe = APIServiceImp.apiService.changePhone(
                    RegisterBody(authCode.value, password.value, phone.value))
                    .compose(ResponseTransformer.handleResult())
                    .async()
                    .doOnSubscribe(Consumer { showDialog.value = "修改手机号码中..." })
                    .doAfterTerminate(Action { showDialog.setValue(false) })
                    .subscribe(Consumer<Optional<String>> { error.value = "修改成功" }, object : ErrorConsumer() {
                        override fun onError(status: Int, msg: String) {
                            error.setValue(msg)
                        }
                    })
            addDisposable(subscribe)
        }
    }


    private val isOk: Boolean
        get() {
            // Checks run phone, code, then password; only the first empty field sets its prompt,
            // so an empty phone and code yields just the phone prompt.
            if (phone.value.isNullOrEmpty()) {
                error.value = "请输入电话号码"
                return false
            } else if (authCode.value.isNullOrEmpty()) {
                error.value = "请输入验证码"
                return false
            } else if (password.value.isNullOrEmpty()) {
                error.value = "请输入密码"
                return false
            }
            return true
        }
}

/*
 * Drives a phone registration screen: the view binds the phone, password and code LiveData,
 * sendCode asks the server for a registration SMS code, and click sends the OK button to register.
 * Both requests go through APIServiceImp, are unwrapped by ResponseTransformer.handleResult, run
 * through async and are handed to addDisposable. While a request runs, showDialog holds a progress
 * message and is set to false when it ends. Success and failure text are both posted to error.
 * register sends nothing until isOk finds all three fields filled.
 */
package com.eltaria.massage.ui.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.eltaria.massage.R
import com.eltaria.massage.bean.SmsCode
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.RegisterBody
import com.eltaria.massage.http.body.SmsBody
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.saveLogin
import com.eltaria.massage.utils.savePhone
import com.eltaria.massage.utils.saveToken
import com.eltaria.mylibrary.base.BaseViewModel

import io.reactivex.functions.Consumer

class RegisterViewModel : BaseViewModel() {

    //电话
    var phone = MutableLiveData<String>()
    //密码
    var password = MutableLiveData<String>()
    //验证码
    var authCode = MutableLiveData<String>()

    //发送验证码
    fun sendCode() {
        val observable = APIServiceImp
                .apiService
                .sendCode(SmsBody(SmsCode.REGISTER.type, phone.value))
                .compose(ResponseTransformer.handleResult())

        addDisposable(
                observable
                        .async()
                        .doOnSubscribe { showDialog.value = "发送中..." }
                        .doAfterTerminate { showDialog.value = false }
                        .subscribe(Consumer {
                            // The success message uses the same error LiveData as failures, so the
                            // view shows both the same way.
                            error.value = "发送成功"
                        }, object : ErrorConsumer() {
                            // The status code is ignored here; only the message reaches the view.
                            override fun onError(status: Int, msg: String) {
                                error.value = msg
                            }

                        }))
    }

    //点击事件
    fun click(view: View) {
        // Any view id other than btnOk does nothing.
        when (view.id) {
            R.id.btnOk -> register()
        }
    }

    //注册
    private fun register() {
        // When this is false, isOk has already posted the reason, so nothing else is done.
        if (isOk()) {
            val observable = APIServiceImp
                    .apiService
                    .register(RegisterBody(authCode.value, password.value, phone.value))
                    .compose(ResponseTransformer.handleResult())

            addDisposable(
                    observable
                            .async()
                            .doOnSubscribe { showDialog.value = "注册中..." }
                            .doAfterTerminate { showDialog.value = false }
                            .subscribe(Consumer {
                                error.value = "注册成功"
                                saveLogin(true)
                                saveToken(it.includeNull)
                                // isOk found phone non-empty before the request, which the
                                // non-null assertion depends on.
                                savePhone(phone.value!!)
                            }, object : ErrorConsumer() {
                                override fun onError(status: Int, msg: String) {
                                    error.value = msg
                                    // A failed registration stores the login flag as false and the
                                    // token as an empty string.
                                    saveLogin(false)
                                    saveToken("")
                                }
                            }))
        }
    }

    private fun isOk(): Boolean {
        // Checks run in order phone, code, password, and only the first empty field is reported;
        // with both phone and code empty, only the phone prompt appears.
        when {
            phone.value.isNullOrEmpty() -> {
                error.value = "请输入电话号码"
                return false
            }
            authCode.value.isNullOrEmpty() -> {
                error.value = "请输入验证码"
                return false
            }
            password.value.isNullOrEmpty() -> {
                error.value = "请输入密码"
                return false
            }
            else -> return true
        }
    }

}

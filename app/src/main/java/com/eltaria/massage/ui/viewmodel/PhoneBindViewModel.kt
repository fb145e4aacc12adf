/*
 * Binds a phone number to an external login in two steps. sendCode requests an SMS code of the
 * BIND type for the phone. bind then sends the phone, the code, the openid and the provider. On
 * success, bind stores the returned token and the logged-in flag. Its message then says whether
 * the account still needs a password.
 */
package com.eltaria.massage.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltaria.massage.bean.SmsCode
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.BindBody
import com.eltaria.massage.http.body.SmsBody
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.saveLogin
import com.eltaria.massage.utils.saveToken
import com.eltaria.mylibrary.base.BaseViewModel

class PhoneBindViewModel : BaseViewModel() {

    var phone: MutableLiveData<String> = MutableLiveData()
    var authCode: MutableLiveData<String> = MutableLiveData()

    /**
     * No validation runs here, so a null or empty phone is sent to the API unchanged.
     */
    fun sendCode() {
        addDisposable(
            APIServiceImp.apiService
                .sendCode(SmsBody(SmsCode.BIND.type, phone.value))
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe { showDialog.value = "发送中..." }
                .doAfterTerminate { showDialog.value = false }
                .subscribe({
                    error.value = "发送成功"
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.value = msg

                    }
                })
        )
    }

    /**
     * The openid and provider come from the caller and are passed through unchanged.
     */
    fun bind(openid: String, provider: Int) {
        if (isOk()) {
            addDisposable(
                APIServiceImp.apiService
                    .bind(BindBody(phone.value!!, authCode.value!!, openid, provider))
                    .compose(ResponseTransformer.handleResult())
                    .async()
                    .doOnSubscribe { showDialog.value = "绑定中..." }
                    .doAfterTerminate { showDialog.value = false }
                    .subscribe({
                        // The token is saved before the login flag is set, so the flag is never
                        // true without a saved token.
                        saveToken(it.includeNull.token)
                        saveLogin(true)
                        // The hasPassword flag chooses between the plain success message and one
                        // that asks the user to set a password.
                        if (it.includeNull.hasPassword) {
                            error.value = "绑定成功"
                        } else {
                            error.value = "绑定成功，请设置密码"
                        }
                    }, object : ErrorConsumer() {
                        override fun onError(status: Int, msg: String) {
                            error.value = msg
                            showDialog.value = false
                        }
                    })
            )
        }

    }

    /**
     * Only presence is checked here; the phone format and code length are not validated.
     */
    private fun isOk(): Boolean {
        if (phone.value.isNullOrEmpty()) {
            error.value = "请输入电话号码"
            return false
        }
        if (authCode.value.isNullOrEmpty()) {
            error.value = "请输入验证码"
            return false
        }
        return true
    }

}

/*
 * Runs the forgot-password screen. The view fills phone, password and code. sendCode asks the
 * server for an SMS code of the reset-password type, and a tvReset click validates the fields and
 * then calls the reset endpoint. Each request shows a dialog while it subscribes and clears it
 * after it ends. Success text and server messages go out through the shared error LiveData, and
 * every subscription is passed to addDisposable.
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
import com.eltaria.massage.http.body.ResetBody
import com.eltaria.massage.http.body.SmsBody
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseViewModel

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * 忘记密码逻辑处理
 */
class ForgetPassWordViewModel : BaseViewModel(){

    /**
     * Read by both sendCode and reset, and it stays null until the view sets it; isOk treats null
     * the same as empty.
     */
    var phone: MutableLiveData<String> = MutableLiveData()
    var password: MutableLiveData<String> = MutableLiveData()
    var authCode: MutableLiveData<String> = MutableLiveData()

    /**
     * 发送验证码
     */
    fun sendCode() {
        // Uses the MODIFYPASS code type; the phone number is sent without running isOk.
        val subscribe = APIServiceImp.apiService.sendCode(SmsBody(SmsCode.MODIFYPASS.type, phone.value))
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe(Consumer { showDialog.value = "发送中..." })
                .doAfterTerminate(Action { showDialog.setValue(false) })
                .subscribe(Consumer<Optional<Any>> { error.value = "发送成功" }, object : ErrorConsumer() {
                    // The status code is ignored, so only the server's message text reaches the
                    // user.
                    override fun onError(status: Int, msg: String) {
                        error.setValue(msg)
                    }
                })
        addDisposable(subscribe)
    }

    fun click(view: View) {
        // Any other view id leaves the click with no effect.
        if (view.id == R.id.tvReset) {
            reset()
        }
    }

    private fun reset() {
        // Each read of isOk may post a prompt, so it is read once here.
        if (isOk) {
            // The same password value fills both the second and third arguments, so those two
            // always match.
            val subscribe = APIServiceImp.apiService.reset(
                    ResetBody(phone.value, password.value, password.value, authCode.value))
                    .compose(ResponseTransformer.handleResult())
                    .async()
                    .doOnSubscribe(Consumer { showDialog.value = "重置中..." })
                    .doAfterTerminate(Action { showDialog.setValue(false) })
                    .subscribe(Consumer<Optional<String>> { error.value = "重置成功" }, object : ErrorConsumer() {
                        override fun onError(status: Int, msg: String) {
                            error.setValue(msg)
                        }
                    })
            addDisposable(subscribe)
        }
    }

    /**
     * A getter that re-checks on every read, not a stored flag. For example, if phone is set and
     * the code is empty, it posts the code prompt and returns false.
     */
    private val isOk: Boolean
        get() {
            // Order decides the prompt: with every field empty, only the phone prompt appears.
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
            // Reached only when all three fields are non-null and non-empty.
            return true
        }


}

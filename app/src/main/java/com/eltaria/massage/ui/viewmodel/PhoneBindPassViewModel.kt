/*
 * Checks that a new password and its confirmation are filled in and match. Only then does it send
 * both to the set-password endpoint. The tvNext click is the only entry point. Validation
 * failures, request failures and the success notice all go out through error.
 */
package com.eltaria.massage.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.eltaria.massage.R
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.SetPassBody
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseViewModel

class PhoneBindPassViewModel : BaseViewModel() {
    var password: MutableLiveData<String> = MutableLiveData()
    var renewPassword: MutableLiveData<String> = MutableLiveData()
    /**
     * Clicks on any id other than tvNext are ignored.
     */
    fun click(view: View) {
        when (view.id) {
            R.id.tvNext -> {
                setPass()
            }
        }
    }

    private fun setPass() {
        if (isOk()) {
            // The !! operators below rely on isOk having already rejected null or empty values.
            addDisposable(
                APIServiceImp.apiService
                    .setPass(SetPassBody(password.value!!, renewPassword.value!!))
                    .compose(ResponseTransformer.handleResult())
                    .async()
                    .doOnSubscribe { showDialog.value = "密码设置中..." }
                    .doAfterTerminate { showDialog.value = false }
                    .subscribe({
                        // Success is reported through error, the same LiveData that carries
                        // failure messages.
                        error.value = "设置成功"
                    }, object : ErrorConsumer() {
                        override fun onError(status: Int, msg: String) {
                            error.value = msg
                            // The handler also clears the dialog itself, besides the
                            // doAfterTerminate step.
                            showDialog.value = false
                        }
                    })
            )
        }
    }

    /**
     * The checks run in order and stop at the first failure with its own message. For example,
     * "abc" and "abd" pass both empty checks and fail the match check.
     */
    private fun isOk(): Boolean {
        if (password.value.isNullOrEmpty()) {
            error.value = "请输入新密码"
            return false
        }
        if (renewPassword.value.isNullOrEmpty()) {
            error.value = "请确认新密码"
            return false
        }
        // String equality here is exact and case-sensitive.
        if (!password.value.equals(renewPassword.value)) {
            error.value = "两次密码输入不一致"
            return false
        }
        return true
    }
}

/*
 * Holds the change-password form with its three text fields. A click on tvChange runs reset, which
 * calls isOk to require all three fields to be non-empty in order. If they pass, it sends a
 * ChangePassBody request. The progress dialog, success text and server error message all go
 * through BaseViewModel's showDialog and error.
 */
package com.eltaria.massage.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.eltaria.massage.R
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.ChangePassBody
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseViewModel

class ChangePassViewModel : BaseViewModel() {
    /**
     * All three start as null and are filled from the form; isOk treats null and empty alike.
     */
    var oldPassword = MutableLiveData<String>()
    var newPassword = MutableLiveData<String>()
    var renewPassword = MutableLiveData<String>()


    fun click(view: View) {
        when (view.id) {
            R.id.tvChange -> {
                reset()
            }
        }
    }

    private fun reset() {
        if (isOk()) {
            // Values are passed positionally as new, repeat, old, so their order must match
            // ChangePassBody's constructor parameters.
            addDisposable(
                APIServiceImp.apiService
                    .changePass(
                        ChangePassBody(
                            newPassword.value,
                            renewPassword.value,
                            oldPassword.value
                        )
                    )
                    .compose(ResponseTransformer.handleResult())
                    .async()
                    .doOnSubscribe {
                        // The progress dialog is shown on subscribe and cleared after both success
                        // and failure.
                        showDialog.value = "修改密码中..."
                    }
                    .doAfterTerminate {
                        showDialog.value = false
                    }
                    .subscribe(
                        {
                            // Success is reported through error, the same LiveData used for
                            // failure messages.
                            error.value = "修改成功"
                        },
                        object : ErrorConsumer() {
                            override fun onError(status: Int, msg: String) {
                                error.value = msg
                            }

                        }
                    )
            )
        }

    }

    private fun isOk(): Boolean {
        // The first empty field sets its message and stops the check, so no request is sent.
        if (oldPassword.value.isNullOrEmpty()) {
            error.value = "请输入旧密码"
            return false
        }
        if (newPassword.value.isNullOrEmpty()) {
            error.value = "请输入新密码"
            return false
        }
        if (renewPassword.value.isNullOrEmpty()) {
            error.value = "请确认新密码"
            return false
        }
        return true

    }
}

/*
 * Backs the login screen with bound fields for phone, password, SMS code, login mode and the
 * agreement checkbox. On the login button, click validates with isOk, picks the credential for the
 * mode and calls login, while sendCode requests an SMS code for phone. Both requests put a message
 * into showDialog while running and false once they end, and report results or server messages
 * through error.
 */
package com.eltaria.massage.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.eltaria.massage.R
import com.eltaria.massage.bean.SmsCode
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.LoginBody
import com.eltaria.massage.http.body.SmsBody
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.saveLogin
import com.eltaria.massage.utils.saveToken
import com.eltaria.mylibrary.base.BaseViewModel
import io.reactivex.functions.Consumer

class LoginViewModel : BaseViewModel() {
    /**
     * 0 means password login; any other value means code login.
     */
    var loginType = MutableLiveData<Int>().apply { value = 0 }
    var phone = MutableLiveData<String>()
    var password = MutableLiveData<String>()
    var authCode = MutableLiveData<String>()
    //检查协议
    var check = MutableLiveData<Boolean>().apply { value = false }

    fun sendCode(){
        addDisposable(APIServiceImp.apiService.sendCode(SmsBody(SmsCode.LOGIN.type, phone.value))
            .compose(ResponseTransformer.handleResult())
            .async()
            .doOnSubscribe {
                showDialog.value = "发送中..."
            }
            .doAfterTerminate {
                showDialog.value = false
            }
            .subscribe(Consumer {
                // The success notice goes out through the same error LiveData used for failures.
                error.value = "发送成功"
            },object : ErrorConsumer(){
                override fun onError(status: Int, msg: String) {
                    error.value = msg
                }
            }))
    }

    fun click(view: View){
        when(view.id){
            R.id.tvLogin -> {
                if (!isOk()) return
                // Mode 0 sends type "1" with the password; any other mode sends "2" with the SMS
                // code.
                val type = if (loginType.value == 0){"1"}else{"2"}
                val secret = if (loginType.value == 0){password.value}else{authCode.value}
                login(type, secret)
            }

        }
    }

    private fun login(type:String, secret: String?){
        addDisposable(APIServiceImp.apiService.login(LoginBody(type, secret, phone.value))
            .compose(ResponseTransformer.handleResult())
            .async()
            .doOnSubscribe {
                showDialog.value = "登录中..."
            }
            .doAfterTerminate {
                showDialog.value = false
            }
            .subscribe(Consumer {
                error.value = "登录成功"
                // Stores the token before marking the user as logged in.
                saveToken(it.includeNull)
                saveLogin(true)
            },object : ErrorConsumer(){
                override fun onError(status: Int, msg: String) {
                    error.value = msg
                    // On failure both the logged-in flag and the token are cleared, so no earlier
                    // session stays stored.
                    saveLogin(false)
                    saveToken("")
                }
            }))
    }

    /**
     * The checks run in order and the first failure sets error and returns false, so field errors
     * appear before the agreement prompt; a null check value counts as not agreed.
     */
    private fun isOk():Boolean{
        if (phone.value.isNullOrEmpty()){
            error.value = "请输入电话号码"
            return false
        }
        if (loginType.value == 0 && password.value.isNullOrEmpty()){
            error.value = "请输入密码"
            return false
        }
        if (loginType.value == 1 && authCode.value.isNullOrEmpty()){
            error.value = "请输入验证码"
            return false
        }
        if (check.value != true){
            error.value = "请查看并同意服务协议及隐私政策"
            return false
        }
        return true
    }
}

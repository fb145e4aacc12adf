/*
 * Runs the login screen, which offers password or verification-code login through a view model
 * bound to the layout, plus Alipay and WeChat sign-in. Each third-party route ends in bindCode,
 * which posts the provider's credential to the server. A token in the reply is saved and
 * MainActivity opens; without one, toBind opens BindPhoneActivity. The view model's error LiveData
 * also carries status messages, so the exact text "登录成功" triggers navigation. One countdown timer
 * throttles code requests and is cancelled in onDestroy, and mShareAPI must be set in onCreate
 * before any WeChat tap.
 */
package com.eltaria.massage.ui.activity

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alipay.sdk.app.OpenAuthTask
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.eltaria.massage.R
import com.eltaria.massage.databinding.ActivityLoginBinding
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.Optional
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.BindCodeBody
import com.eltaria.massage.interface_.UMListener
import com.eltaria.massage.ui.viewmodel.LoginViewModel
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.openAuthScheme
import com.eltaria.massage.utils.saveLogin
import com.eltaria.massage.utils.saveToken
import com.eltaria.massage.utils.startsOnSent
import com.eltaria.mylibrary.base.ModelBindingActivity

import io.reactivex.functions.Consumer

class LoginActivity : ModelBindingActivity<LoginViewModel, ActivityLoginBinding>(),
    View.OnClickListener {

    /**
     * ViewModelProvider scopes the view model to this activity, so it outlives configuration
     * changes while the activity does.
     */
    override fun initViewModel(): LoginViewModel =
        ViewModelProvider(this).get(LoginViewModel::class.java)

    override fun setContentView() = R.layout.activity_login

    /**
     * Assigned in onCreate; loginWeixin relies on it being set before any click can arrive.
     */
    private lateinit var mShareAPI: UMShareAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mShareAPI = UMShareAPI.get(this)
        findViewById<ImageView>(R.id.ivLeft).visibility = View.GONE
        findViewById<TextView>(R.id.tvForget).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLoginType).setOnClickListener(this)
        findViewById<TextView>(R.id.tvRegister).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivWeixin).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAliPay).setOnClickListener(this)
        findViewById<TextView>(R.id.tvProtocol).setOnClickListener(this)
        dataBinding.vm = viewModel
        // Only an exact match on the message text navigates; every other error message is left to
        // whatever else observes it.
        viewModel.getError().observe(this, Observer {
            if ("登录成功" == viewModel.getError().value) {
                startActivity(MainActivity::class.java)
                finish()
            }
        })
    }

    /**
     * Kept in step with viewModel.loginType; onClick changes both together so the layout and the
     * request agree.
     */
    private var loginType = 0//0密码 1验证码
    /**
     * Runs for 60000 ms with 1000 ms ticks, showing whole seconds left, e.g. 59999 ms gives
     * 59999/1000 = 59 and "59s". The views are looked up only when callbacks fire, after onCreate
     * has set the layout.
     */
    private var mCountDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.tvGetCode).text = (millisUntilFinished / 1000).toString() + "s"
        }

        // Restoring this exact label is what lets the get-code branch in onClick accept taps
        // again.
        override fun onFinish() {
            findViewById<TextView>(R.id.tvGetCode).text = "获取验证码"
        }
    }

    // The same observer for every tap, so taps add none (see startsOnSent).
    private val codeSent = startsOnSent(mCountDownTimer)

    override fun onDestroy() {
        // Stops ticks from reaching the views of a destroyed activity.
        mCountDownTimer.cancel()
        super.onDestroy()
    }

    private val openAuthCallback = OpenAuthTask.Callback { resultCode, resultMsg, bundle ->
        Log.d("支付宝结果码》", resultCode.toString())
        Log.d("支付宝结果信息》", resultMsg.toString())
        // Only result code 9000 continues to the server; any other code just shows the SDK's
        // message.
        if (resultCode == 9000) {
            // The bundle value is cast to String directly, so a missing or non-string auth_code
            // would throw here.
            val authCode = bundle["auth_code"] as String
            bundle.keySet().forEach {
                Log.d("支付宝结果数据》", it)
            }
            // The last argument is 1 here and 2 in the WeChat path, which is how the two sign-in
            // routes are told apart.
            bindCode(
                BindCodeBody(
                    "YOUR_ALIPAY_APP_ID",
                    authCode, null, null, 1
                )
            )
        } else {
            shortToast(resultMsg)
        }
    }

    /**
     * Each branch compares the tapped view with a fresh lookup; a view matching none of them does
     * nothing.
     */
    override fun onClick(v: View) {
        if (v == findViewById<TextView>(R.id.tvForget)) {
            startActivity(ForgetPasswordActivity::class.java)
        } else if (v == findViewById<TextView>(R.id.tvRegister)) {
            startActivity(RegisterActivity::class.java)
        } else if (v == findViewById<ImageView>(R.id.ivAliPay)) {
            // Both third-party logins are gated on the agreement checkbox being ticked.
            if (findViewById<CheckBox>(R.id.checkBox).isChecked) {
                openAuthScheme(this, openAuthCallback)
            } else {
                shortToast("请查看并同意服务协议及隐私政策")
            }
        } else if (v == findViewById<ImageView>(R.id.ivWeixin)) {
            if (findViewById<CheckBox>(R.id.checkBox).isChecked) {
                loginWeixin()
            } else {
                shortToast("请查看并同意服务协议及隐私政策")
            }
        } else if (v == findViewById<TextView>(R.id.tvGetCode)) {
            // An empty phone field stops the request before the view model is asked to send
            // anything.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhone).text.toString())) {
                shortToast(getString(R.string.phone_hint))
                return
            }
            // The label doubles as state: while the countdown shows seconds the text differs, so
            // repeated taps send no new code.
            if ("获取验证码" == findViewById<TextView>(R.id.tvGetCode).text.toString()) {
                viewModel.sendCode()
                viewModel.getError().observe(this, codeSent)
            }
        } else if (v == findViewById<TextView>(R.id.tvLoginType)) {
            // Switches between the password and code panels and swaps the two captions so each
            // names the other mode.
            if (loginType == 0) {
                findViewById<RelativeLayout>(R.id.rlPassword).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlCode).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvType).text = getString(R.string.login_auth)
                findViewById<TextView>(R.id.tvLoginType).text = getString(R.string.login_password)
                loginType = 1
                viewModel.loginType.value = 1
            } else {
                findViewById<RelativeLayout>(R.id.rlPassword).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rlCode).visibility = View.GONE
                findViewById<TextView>(R.id.tvType).text = getString(R.string.login_password)
                findViewById<TextView>(R.id.tvLoginType).text = getString(R.string.login_auth)
                loginType = 0
                viewModel.loginType.value = 0
            }
        } else if (v == findViewById<TextView>(R.id.tvProtocol)) {
            // Opens the service agreement page in whatever app handles ACTION_VIEW for the URL.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("http://shop.example/store.html")
            startActivity(intent)
        }
    }

    /**
     * Clears any earlier WeChat authorization first, then requests platform info in the completion
     * callback, so each login authorizes afresh. Only the access token and openid are sent on to
     * bindCode.
     */
    private fun loginWeixin() {
        mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, object : UMListener {
            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                super.onComplete(platform, action, data)
                // Reuses the platform passed to the first callback rather than naming WeChat
                // again.
                mShareAPI.getPlatformInfo(mActivity, platform, object : UMListener {
                    override fun onComplete(platform1: SHARE_MEDIA?, action1: Int, data1: MutableMap<String, String>?) {
                        super.onComplete(platform1, action1, data1)
                        val accessToken = data1?.get("accessToken")
                        val openId = data1?.get("openid")
                        val uId = data1?.get("uid")
                        val gender = data1?.get("gender")
                        val name = data1?.get("name")
                        val iconurl = data1?.get("iconurl")
                        data1?.keys?.forEach {
                            Log.d("微信结果数据》", it)
                        }
                        bindCode(BindCodeBody("YOUR_WECHAT_APP_ID", accessToken!!, openId, null, 2))
                    }
                })
            }
        })
    }

    /**
     * Shows a loading dialog on subscribe and dismisses it once the stream ends either way.
     * ResponseTransformer.handleResult turns server failures into the ErrorConsumer path, which
     * shows the message.
     */
    fun bindCode(body: BindCodeBody) {
        APIServiceImp.apiService.bindCode(body)
            .compose(ResponseTransformer.handleResult())
            .async()
            .doOnSubscribe { showLoad("加载中...") }
            .doAfterTerminate { dismissload() }
            .subscribe(Consumer<Optional<BindCodeBody>> {
                // No token yet: the account still has to be bound to a phone number
                if (it.includeNull.token.isNullOrEmpty()){
                    toBind(it.includeNull)
                }else{
                    shortToast("登录成功")
                    // The token and login flag are stored before MainActivity starts, so the next
                    // screen can read them.
                    saveToken(it.includeNull.token!!)
                    saveLogin(true)
                    startActivity(MainActivity::class.java)
                    finish()
                }
            }, object : ErrorConsumer() {
                override fun onError(status: Int, msg: String) {
                    dismissload()
                    shortToast(msg)
                }
            })
    }

    /**
     * Passes the openid and provider on; this activity stays open, so backing out of binding
     * returns here.
     */
    private fun toBind(body: BindCodeBody){
        val intent = Intent(mActivity, BindPhoneActivity::class.java)
        intent.putExtra("KEY_ID",body.openid)
        intent.putExtra("KEY_TYPE",body.provider)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the UMeng SDK, which needs it to finish the WeChat
        // authorization and call the listeners in loginWeixin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}

/*
 * Shows the settings screen and keeps its controls in step with the server: a radio group picks
 * the withdraw method, and two switches bind or unbind a WeChat or Alipay account. Turning a
 * switch on runs a third-party login, sends its result to bindCode, and passes the server's answer
 * on to setBind; turning it off calls setUnbind at once. A failure or cancel along that chain
 * calls revert, which flips the switch back while the shared reverting flag keeps its listener
 * silent. Each successful save broadcasts ACTION_MODIFY_INFO; the other rows open screens, a web
 * page, a phone call or a logout dialog.
 */
package com.eltaria.massage.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import com.alipay.sdk.app.OpenAuthTask
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.eltaria.massage.R
import com.eltaria.massage.base.User
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.Optional
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.BindCodeBody
import com.eltaria.massage.http.body.SetBindBody
import com.eltaria.massage.interface_.UMListener
import com.eltaria.massage.utils.call
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.openAuthScheme
import com.eltaria.massage.utils.saveLogin
import com.eltaria.massage.utils.saveToken
import com.eltaria.mylibrary.base.BaseActivity
import com.eltaria.mylibrary.utlis.ActivityUtil

import io.reactivex.functions.Consumer

class SetActivity : BaseActivity(), View.OnClickListener {
    /**
     * Share SDK handle, set in onCreate before any switch listener can reach it through
     * loginWeixin.
     */
    private lateinit var mShareAPI: UMShareAPI
    override fun setContentView(): Int {
        return R.layout.activity_set
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.mine_set)
        mShareAPI = UMShareAPI.get(this)
        findViewById<RelativeLayout>(R.id.rlChangePhone).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlChangePass).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlBank).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivWithdraw).setOnClickListener(this)
        findViewById<TextView>(R.id.tvExit).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlPrivacy).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlService).setOnClickListener(this)
        // The switches and radio buttons get their starting state here, before their listeners are
        // attached below, so filling them in sends no request.
        findViewById<Switch>(R.id.switchWeixin).isChecked =
            !User.businessInfo?.userSet?.wechatOpenid.isNullOrEmpty()
        findViewById<Switch>(R.id.switchAlipay).isChecked =
            !User.businessInfo?.userSet?.alipayUserid.isNullOrEmpty()
        // Withdraw method 2 checks Alipay; any other value, null included, checks bank.
        if (User.businessInfo?.userSet?.withdrawMethod == 2) {
            findViewById<RadioButton>(R.id.rbAlipay).isChecked = true
        } else {
            findViewById<RadioButton>(R.id.rbBank).isChecked = true
        }
        // Writes the choice into the shared User data in place (bank 1, otherwise 2) and then
        // sends that whole user set to the server; if businessInfo or userSet is null nothing is
        // written, but the request still goes out with what userSet holds.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            User.businessInfo?.userSet?.withdrawMethod = if (checkedId == R.id.rbBank) 1 else 2
            saveWithdrawType()
        }
        // provider 2 = WeChat, provider 1 = Alipay
        findViewById<Switch>(R.id.switchWeixin).setOnCheckedChangeListener { buttonView, isChecked ->
            if (reverting) return@setOnCheckedChangeListener
            // Turned on, the switch starts the provider's login; turned off, it unbinds straight
            // away with a body carrying no openid.
            if (isChecked) {
                loginWeixin()
            } else {
                setUnbind(SetBindBody(null, 2))
            }
        }
        findViewById<Switch>(R.id.switchAlipay).setOnCheckedChangeListener { buttonView, isChecked ->
            if (reverting) return@setOnCheckedChangeListener
            if (isChecked) {
                openAuthScheme(this, openAuthCallback)
            } else {
                setUnbind(SetBindBody(null, 1))
            }
        }
    }

    // Set while a switch is put back after a cancelled or failed bind or unbind, so that its
    // listener sends nothing.
    private var reverting = false

    /** Puts the switch of this provider (2 WeChat, else Alipay) back to its state before the tap. */
    private fun revert(provider: Int?) {
        // Flips the current state instead of setting a fixed one: after a failed bind the switch
        // is on, so it goes off, and after a failed unbind it goes back on.
        val switch = findViewById<Switch>(if (provider == 2) R.id.switchWeixin else R.id.switchAlipay)
        // setChecked calls the listener at once, so the flag must be up before the change and down
        // after it, or the revert itself would start a new bind or unbind.
        reverting = true
        switch.isChecked = !switch.isChecked
        reverting = false
    }

    private fun saveWithdrawType() {
        // Sends the in-memory user set; success only broadcasts so listeners for
        // ACTION_MODIFY_INFO can reload, and failure shows the server's message while the radio
        // choice and User data stay as changed.
        APIServiceImp.apiService.saveWithdrawType(User.businessInfo?.userSet)
            .compose(ResponseTransformer.handleResult<String>())
            .async()
            .subscribe(object : Consumer<Optional<String>?> {
                override fun accept(data: Optional<String>?) {
                    sendBroadcast(Intent("ACTION_MODIFY_INFO"))
                }
            }, object : ErrorConsumer() {
                override fun onError(status: Int, msg: String) {
                    shortToast(msg)
                }

            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> {
                finish()
            }
            R.id.rlPrivacy -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens the page in whatever app handles a VIEW intent for that address.
                intent.data = Uri.parse("http://shop.example/store.html")
                startActivity(intent)
            }
            R.id.rlBank -> {
                startActivity(BankListActivity::class.java)
            }
            R.id.tvExit -> {
                exit()
            }
            R.id.rlService -> {
                mActivity.call("13000000000")
            }
            R.id.rlChangePass -> {
                startActivity(ChangePassActivity::class.java)
            }
            R.id.rlChangePhone -> {
                startActivity(ChangePhoneActivity::class.java)
            }
        }
    }

    private fun exit() {
        // Only the positive button logs out; the negative button has no listener and just closes
        // the dialog.
        AlertDialog.Builder(mActivity)
            .setTitle("温馨提示")
            .setMessage("确定退出登录？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Clears the stored login flag and token before any screen is closed.
                    saveLogin(false)
                    saveToken("")
                    val intent = Intent(mActivity, LoginActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task with
                        // nothing under it, so Back cannot return to these screens.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    ActivityUtil.get().finishAllActivity()
                    startActivity(intent)
                    finish()
                }
            })
            .show()
    }

    private fun loginWeixin() {
        // Clears any earlier WeChat authorization first and asks for platform info only inside its
        // completion, so a fresh authorization is requested; only the inner listener reverts on
        // cancel or error.
        mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, object : UMListener {
            override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
                mShareAPI.getPlatformInfo(mActivity, p0, object : UMListener {
                    override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
                        val accessToken = p2?.get("accessToken")
                        val openid = p2?.get("openid")
                        val uid = p2?.get("uid")
                        val sex = p2?.get("gender")
                        val name = p2?.get("name")
                        val iconurl = p2?.get("iconurl")
                        for (key in p2?.keys!!) {
                            Log.d("微信结果数据》", key + "," + p2[key])
                        }
                        // The access token and openid go to bindCode under provider 2, which then
                        // drives the rest of the bind chain through setBind.
                        bindCode(BindCodeBody("WECHAT_APP_ID", accessToken!!, openid, null, 2))
                    }

                    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                        super.onCancel(p0, p1)
                        // A cancelled or failed login turns the WeChat switch back off, since it
                        // was switched on to get here.
                        revert(2)
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                        super.onError(p0, p1, p2)
                        revert(2)
                    }

                })
            }

        })
    }

    /**
     * Called by the Alipay SDK with a result code, a message and a data bundle once the auth page
     * returns.
     */
    private val openAuthCallback = OpenAuthTask.Callback { resultCode, resultMsg, bundle ->
        Log.d("支付宝结果码》", resultCode.toString())
        Log.d("支付宝结果信息》", resultMsg.toString())
        // Only result code 9000 goes on to binding. Any other code shows the SDK's message, binds
        // nothing and turns the switch off again.
        if (resultCode == 9000) {
            val auth_code = bundle.get("auth_code") as String
            for (key in bundle.keySet()) {
                Log.d("支付宝结果数据》", key + "," + bundle.get(key))
            }
            // The auth code travels in the second field with provider 1; no openid is sent, as the
            // server's reply supplies the one setBind uses.
            bindCode(BindCodeBody("ALIPAY_APP_ID", auth_code, null, null, 1))
        } else {
            shortToast(resultMsg)
            revert(1)
        }
    }

    /**
     * Exchanges a login result for the server's BindCodeBody; on success its openid and provider,
     * not the ones sent, build the body for setBind. The loading dialog shows on subscribe and
     * closes after either outcome.
     */
    fun bindCode(body: BindCodeBody) {
        APIServiceImp.apiService.bindCode(body)
            .compose(ResponseTransformer.handleResult<BindCodeBody>())
            .async()
            .doOnSubscribe {
                showLoad("加载中...")
            }
            .doAfterTerminate {
                dismissload()
            }
            .subscribe(object : Consumer<Optional<BindCodeBody>?> {
                override fun accept(data: Optional<BindCodeBody>?) {
                    setBind(SetBindBody(data!!.includeNull.openid, data.includeNull.provider))
                }
            }, object : ErrorConsumer() {
                override fun onError(status: Int, msg: String) {
                    dismissload()
                    shortToast(msg)
                    // Reverts by the provider of the request body, so the switch that started the
                    // bind is the one put back.
                    revert(body.provider)
                }
            })
    }

    /**
     * Second step of binding, reached only from bindCode's success; on failure the switch is
     * reverted by the provider the server returned.
     */
    private fun setBind(body: SetBindBody) {
        APIServiceImp.apiService.setBind(body)
            .compose(ResponseTransformer.handleResult<String>())
            .async()
            .doOnSubscribe {
                showLoad("绑定中...")
            }
            .doAfterTerminate {
                dismissload()
            }
            .subscribe(object : Consumer<Optional<String>?> {
                override fun accept(data: Optional<String>?) {
                    shortToast("绑定成功")
                    sendBroadcast(Intent("ACTION_MODIFY_INFO"))
                }
            }, object : ErrorConsumer() {
                override fun onError(status: Int, msg: String) {
                    dismissload()
                    shortToast(msg)
                    revert(body.provider)
                }
            })
    }

    /**
     * Unbinds by provider alone, since the switch passes a null openid; on failure revert turns
     * the switch back on.
     */
    private fun setUnbind(body: SetBindBody) {
        APIServiceImp.apiService.setUnbind(body)
            .compose(ResponseTransformer.handleResult<String>())
            .async()
            .doOnSubscribe {
                showLoad("解绑中...")
            }
            .doAfterTerminate {
                dismissload()
            }
            .subscribe(object : Consumer<Optional<String>?> {
                override fun accept(data: Optional<String>?) {
                    shortToast("解绑成功")
                    sendBroadcast(Intent("ACTION_MODIFY_INFO"))
                }
            }, object : ErrorConsumer() {
                override fun onError(status: Int, msg: String) {
                    dismissload()
                    shortToast(msg)
                    revert(body.provider)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the share SDK so the WeChat login started in
        // loginWeixin can reach its listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


}

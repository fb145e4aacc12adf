/*
 * Binds a phone number to an account identified by an openid and a provider passed in the intent.
 * PhoneBindViewModel is attached to the data-bound layout and reports outcomes through its error
 * LiveData. The activity reacts to exact message strings by moving to MainActivity or
 * BindPhonePassActivity. Code requests are gated on the button label, which a 60-second
 * CountDownTimer rewrites while it runs.
 */
package com.eltaria.massage.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.eltaria.massage.R
import com.eltaria.massage.databinding.ActivityBindPhoneBinding
import com.eltaria.massage.ui.viewmodel.PhoneBindViewModel
import com.eltaria.massage.utils.startsOnSent
import com.eltaria.mylibrary.base.ModelBindingActivity

//绑定手机号
class BindPhoneActivity : ModelBindingActivity<PhoneBindViewModel, ActivityBindPhoneBinding>(), View.OnClickListener {
    private lateinit var openid: String
    private var provider = -1
    /**
     * Counts down 60 s in 1 s steps; each tick shows whole seconds left by integer division, e.g.
     * 42700 ms reads "42s", and onFinish restores the idle label that onClick checks.
     */
    private var mCountDownTimer: CountDownTimer = object : CountDownTimer(
        60000L, 1000
    ) {
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.tvGetCode).text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            findViewById<TextView>(R.id.tvGetCode).text = "获取验证码"

        }
    }

    // The same observer for every tap, so taps add none (see startsOnSent).
    private val codeSent = startsOnSent(mCountDownTimer)

    override fun onDestroy() {
        // Cancels the timer so its ticks stop touching the views once the activity is gone.
        mCountDownTimer.cancel()
        super.onDestroy()
    }

    override fun initViewModel(): PhoneBindViewModel {
        return ViewModelProvider(this).get(PhoneBindViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate; a missing KEY_ID extra throws at !!, while a missing
        // KEY_TYPE leaves provider at -1.
        openid = intent.getStringExtra("KEY_ID")!!
        provider = intent.getIntExtra("KEY_TYPE", -1)
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAuth).setOnClickListener(this)
        //绑定ViewModel
        dataBinding.vm = viewModel
        // Any other message value causes no navigation here.
        viewModel.error.observe(this, {
            if ("绑定成功" == viewModel.error.value) {
                startActivity(MainActivity::class.java)
                finish()
            } else if ("绑定成功，请设置密码" == viewModel.error.value) {
                //如果无密码，则设置密码
                startActivity(BindPhonePassActivity::class.java)
                finish()
            }
        })
    }

    override fun setContentView(): Int {
        return R.layout.activity_bind_phone
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> {
                finish()
            }
            R.id.tvAuth -> {
                //绑定
                viewModel.bind(openid,provider)
            }
            R.id.tvGetCode -> {
                // An empty phone field stops here with a toast, before any code request.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhone).text.toString())) {
                    shortToast(getString(R.string.phone_hint))
                    return
                }
                //获取验证码
                if ("获取验证码" == findViewById<TextView>(R.id.tvGetCode).text.toString()) {
                    viewModel.sendCode()
                    viewModel.error.observe(this, codeSent)
                }
            }
            else -> {
            }
        }
    }
}

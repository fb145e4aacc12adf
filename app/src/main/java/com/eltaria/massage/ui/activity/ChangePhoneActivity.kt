/*
 * Lets a user change their phone number: the code button checks the phone field, asks the view
 * model to send a code, and shows a 60-second countdown on itself. The button's own label is the
 * only state that tells whether a countdown is running: onTick overwrites it, onFinish restores
 * the idle label, and onClick compares against that label. The view model's error LiveData carries
 * both outcomes; onCreate watches it for the success text, and each send also registers the
 * observer built from the timer.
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
import com.eltaria.massage.databinding.ActivityChangePhoneBinding
import com.eltaria.massage.ui.viewmodel.ChangePhoneViewModel
import com.eltaria.massage.utils.startsOnSent
import com.eltaria.mylibrary.base.ModelBindingActivity

class ChangePhoneActivity : ModelBindingActivity<ChangePhoneViewModel, ActivityChangePhoneBinding>(),
    View.OnClickListener {

    /**
     * Counts 60 s in 1 s steps; the label shows whole seconds by integer division, so 59999 ms
     * left reads "59s".
     */
    private var mCountDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val tvGetCode = findViewById<TextView>(R.id.tvGetCode)
            tvGetCode.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            val tvGetCode = findViewById<TextView>(R.id.tvGetCode)
            tvGetCode.text = "获取验证码"
        }
    }

    // The same observer for every tap, so taps add none (see startsOnSent).
    private val codeSent = startsOnSent(mCountDownTimer)

    override fun onDestroy() {
        // Stops ticks that would otherwise keep writing to the views of this destroyed screen.
        mCountDownTimer.cancel()
        super.onDestroy()
    }

    override fun initViewModel(): ChangePhoneViewModel {
        return ViewModelProvider(this).get(ChangePhoneViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.set_change_phone)
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener(this)
        dataBinding.vm = viewModel
        // Any other value, such as a failure message, leaves the screen open; only the exact
        // success text closes it.
        viewModel.error.observe(this, {
            val error = viewModel.error.getValue()
            if ("修改成功" == error) {
                finish()
            }
        })
    }

    override fun setContentView(): Int {
        return R.layout.activity_change_phone
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> finish()
            R.id.tvGetCode -> {
                val etPhone = findViewById<EditText>(R.id.etPhone)
                // An empty phone field stops here, before any request is sent or countdown
                // started.
                if (TextUtils.isEmpty(etPhone.text.toString())) {
                    shortToast(getString(R.string.phone_hint))
                    return
                }
                val tvGetCode = findViewById<TextView>(R.id.tvGetCode)
                // Only request a code when no countdown is running
                if ("获取验证码" == tvGetCode.text.toString()) {
                    viewModel.sendCode()
                    viewModel.error.observe(this, codeSent)
                }
            }
        }
    }
}

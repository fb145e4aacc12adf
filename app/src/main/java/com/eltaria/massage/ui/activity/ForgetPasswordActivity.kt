/*
 * Handles a password reset by phone: the code button checks the phone field, asks the view model
 * for a code, and turns into a 60-second countdown. Whether a countdown is running is read back
 * from the button label, which onTick replaces and onFinish resets to the idle text that onClick
 * compares with. Results arrive on the view model's error LiveData, which onCreate watches for the
 * reset success text and which, after each send, is also watched by the observer made from the
 * timer.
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
import com.eltaria.massage.databinding.ActivityForgetPasswordBinding
import com.eltaria.massage.ui.viewmodel.ForgetPassWordViewModel
import com.eltaria.massage.utils.startsOnSent
import com.eltaria.mylibrary.base.ModelBindingActivity

class ForgetPasswordActivity : ModelBindingActivity<ForgetPassWordViewModel, ActivityForgetPasswordBinding>(),
    View.OnClickListener {

    /**
     * Runs 60 ticks one second apart; 30500 ms left shows as "30s" because the division drops the
     * remainder.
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
        // Cancelled first so that no tick or finish touches views after the screen is gone.
        mCountDownTimer.cancel()
        super.onDestroy()
    }

    override fun initViewModel(): ForgetPassWordViewModel {
        return ViewModelProvider(this).get(ForgetPassWordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener(this)
        dataBinding.vm = viewModel
        // The reset success text is the only value that closes the screen; error messages leave it
        // open for another try.
        viewModel.error.observe(this, {
            val error = viewModel.error.getValue()
            if ("重置成功" == error) {
                finish()
            }
        })
    }

    override fun setContentView(): Int {
        return R.layout.activity_forget_password
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> finish()
            R.id.tvGetCode -> {
                val etPhone = findViewById<EditText>(R.id.etPhone)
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

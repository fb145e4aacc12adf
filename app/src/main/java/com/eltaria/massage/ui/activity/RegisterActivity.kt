/*
 * Registration screen whose form is bound to RegisterViewModel through data binding; the activity
 * itself handles back, the code button and the protocol link. Both the registration outcome and
 * code sending are read from the view model's error LiveData. The observer set in onCreate moves
 * on to BusinessInfoActivity when error holds a fixed literal, and codeSent is attached after
 * sendCode. A 60-second CountDownTimer drives the code button's label, and that label also gates
 * sending.
 */
package com.eltaria.massage.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.eltaria.massage.R
import com.eltaria.massage.databinding.ActivityRegisterBinding
import com.eltaria.massage.ui.viewmodel.RegisterViewModel
import com.eltaria.massage.utils.startsOnSent
import com.eltaria.mylibrary.base.ModelBindingActivity

import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : ModelBindingActivity<RegisterViewModel, ActivityRegisterBinding>(),
    View.OnClickListener {

    override fun setContentView(): Int {
        return R.layout.activity_register
    }

    override fun initViewModel(): RegisterViewModel {
        return ViewModelProvider(this).get(RegisterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rlLeft.setOnClickListener(this)
        tvGetCode.setOnClickListener(this)
        tvProtocol.setOnClickListener(this)
        tvProtocol.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        tvProtocol.paint.isAntiAlias = true//抗锯齿
        dataBinding.vm = viewModel
        viewModel.error.observe(this, Observer {
            // The match is on this exact literal; any other value in error, such as a failure
            // message, leaves the user on this screen.
            if ("注册成功" == viewModel.error.value){

                val intent = Intent(mActivity, BusinessInfoActivity::class.java)
                // Passes MODIFY_BUSINESS as 0, then finishes so that going back from the next
                // screen does not return here.
                intent.putExtra("MODIFY_BUSINESS", 0)
                startActivity(intent)
                finish()

            }
        })
    }

    // Counts down 60 000 ms in 1 000 ms steps; a tick with 59 999 ms left shows "59s" because the
    // division truncates.
    private var mCountDownTimer: CountDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            tvGetCode.text = (millisUntilFinished / 1000).toString() + "s"
        }

        override fun onFinish() {
            // Restoring this exact literal re-enables sending, since onClick compares the label
            // against the same text.
            tvGetCode.text = "获取验证码"
        }
    }

    // The same observer for every tap, so taps add none (see startsOnSent).
    private val codeSent = startsOnSent(mCountDownTimer)

    override fun onDestroy() {
        // Cancelled before super so that no later tick writes to tvGetCode after the activity is
        // gone.
        mCountDownTimer.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> {
                finish()
            }
            R.id.tvGetCode -> {
                // An empty phone field stops here with a toast, before any request is made.
                if (TextUtils.isEmpty(etPhone.text.toString())) {
                    this.shortToast(getString(R.string.phone_hint))
                    return
                }
                // While the label shows anything else, such as the countdown, taps on the button
                // are ignored.
                if ("获取验证码" == tvGetCode.text.toString()) {
                    viewModel.sendCode()
                    viewModel.error.observe(this, codeSent)
                }
            }
            R.id.tvProtocol -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens the link in whichever app handles ACTION_VIEW for http URIs.
                intent.data = Uri.parse("http://www.shop-site.example/store.html")
                startActivity(intent)
            }
        }

    }

}

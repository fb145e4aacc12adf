/*
 * Runs a withdrawal form bound to WithDrawViewModel through data binding. Tapping the code label
 * asks the view model to send a code while the label holds its initial text. The countdown shows
 * the seconds left and then restores that text. The view model's error value carries the submit
 * outcome, and a success string makes the activity broadcast ACTION_MODIFY_INFO and close.
 */
package com.eltaria.massage.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.eltaria.massage.R
import com.eltaria.massage.base.User
import com.eltaria.massage.databinding.ActivityWithdrawBinding
import com.eltaria.massage.ui.viewmodel.WithDrawViewModel
import com.eltaria.massage.utils.startsOnSent
import com.eltaria.mylibrary.base.ModelBindingActivity

class WithdrawActivity : ModelBindingActivity<WithDrawViewModel, ActivityWithdrawBinding>(), View.OnClickListener{
    override fun setContentView(): Int {
        return R.layout.activity_withdraw
    }

    override fun initViewModel(): WithDrawViewModel {
        return ViewModelProvider(this).get(WithDrawViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text=getString(R.string.withdraw_apply)
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener(this)
        // The bank row is hidden only when withdrawMethod equals 2; if businessInfo or userSet is
        // null the comparison is false and the row stays visible.
        findViewById<TextView>(R.id.tvBank).visibility=if (User.businessInfo?.userSet?.withdrawMethod==2) View.GONE else View.VISIBLE
        // Binding the view model lets the layout read and call it directly.
        dataBinding.vm=viewModel

        // The view model reports the submit result through its error message
        viewModel.error.observe(this,object :Observer<Any>{
            override fun onChanged(t: Any?) {
                // The comparison reads the current LiveData value rather than the argument, and
                // only the success text finishes the activity.
                if ("提交成功"==viewModel.error.value){
                    sendBroadcast(Intent("ACTION_MODIFY_INFO"))
                    finish()
                }
            }
        })
    }

    /**
     * Each tick writes seconds into the code label, and onFinish restores the initial text, which
     * is what lets a later tap send another code.
     */
    private var mCountDownTimer: CountDownTimer = object : CountDownTimer(1000 * 60.toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.tvGetCode).setText((millisUntilFinished / 1000).toString() + "s")
        }

        override fun onFinish() {
            findViewById<TextView>(R.id.tvGetCode).setText("获取验证码")
        }
    }

    // The same observer for every tap, so taps add none (see startsOnSent).
    private val codeSent = startsOnSent(mCountDownTimer)

    override fun onDestroy() {
        // Cancelling stops ticks from writing to views after the activity is destroyed.
        mCountDownTimer.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvGetCode -> {
                val phone=findViewById<TextView>(R.id.tvPhone)
                // With no phone shown, only a hint appears and no code is requested.
                if (phone.text.toString().isEmpty()){
                    shortToast(getString(R.string.phone_hint))
                    return
                }
                val code=findViewById<TextView>(R.id.tvGetCode)
                // While the countdown runs, the label shows seconds instead of the initial text,
                // so repeated taps do not send another code.
                if ("获取验证码"==code.text.toString()){
                    viewModel.sendCode()
                    viewModel.error.observe(this,codeSent)
                }
            }

            R.id.rlLeft ->{
                finish()
            }

        }
    }
}

/*
 * Shows the change-password form bound to ChangePassViewModel and closes when the back area is
 * tapped. It also closes once the view model's error value becomes the success text 修改成功.
 */
package com.eltaria.massage.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.eltaria.massage.R
import com.eltaria.massage.databinding.ActivityChangePassBinding
import com.eltaria.massage.ui.viewmodel.ChangePassViewModel
import com.eltaria.mylibrary.base.ModelBindingActivity

// 修改密码
class ChangePassActivity : ModelBindingActivity<ChangePassViewModel, ActivityChangePassBinding>(), View.OnClickListener {
    override fun initViewModel(): ChangePassViewModel {
        return ViewModelProvider(this).get(ChangePassViewModel::class.java)
    }

    override fun setContentView(): Int {
        return R.layout.activity_change_pass
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.set_change_pass)
        dataBinding.vm = viewModel
        viewModel.error.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                // Only this exact string finishes the screen; any other message leaves the form
                // open so the user can try again.
                if ("修改成功" == viewModel.error.value) finish()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft ->{
                finish()
            }
        }
    }
}

/*
 * Sets a password after a phone binding, with the data-bound PhoneBindPassViewModel doing the
 * work; the activity only handles the back button and watches the view model's error LiveData.
 */
package com.eltaria.massage.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.eltaria.massage.R
import com.eltaria.massage.databinding.ActivityBindPhonePassBinding
import com.eltaria.massage.ui.viewmodel.PhoneBindPassViewModel
import com.eltaria.mylibrary.base.ModelBindingActivity

//设置密码
class BindPhonePassActivity : ModelBindingActivity<PhoneBindPassViewModel,ActivityBindPhonePassBinding>(),
    View.OnClickListener {
    override fun initViewModel(): PhoneBindPassViewModel {
        return ViewModelProvider(this).get(PhoneBindPassViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        //绑定ViewModel
        dataBinding.vm = viewModel
        // Navigates to MainActivity and closes only on the exact message "设置成功"; any other value
        // leaves the screen open.
        viewModel.error.observe(this, {
            if ("设置成功" == viewModel.error.value) {
                startActivity(MainActivity::class.java)
                finish()
            }
        })
    }

    override fun setContentView(): Int {
        return R.layout.activity_bind_phone_pass
    }

    override fun onClick(v: View) {
        // Only the back button is registered with this listener, so no other view reaches here.
        if (v.id == R.id.rlLeft) {
            finish()
        }
    }
}

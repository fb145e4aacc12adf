/*
 * Withdrawal settings screen whose form is bound to BankBindingViewModel through data binding. On
 * creation it reads the province list from a raw JSON resource and hands it to the view model. It
 * then observes the view model's error LiveData and closes with RESULT_OK once the save succeeds.
 */
package com.eltaria.massage.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.eltaria.massage.R
import com.eltaria.massage.bean.AreaBean
import com.eltaria.massage.databinding.ActivityBankBindingBinding
import com.eltaria.massage.ui.viewmodel.BankBindingViewModel
import com.eltaria.mylibrary.base.ModelBindingActivity
import com.eltaria.mylibrary.utlis.AppUtil
import com.eltaria.mylibrary.utlis.DataFactory

/*提现设置*/
class BankBindingActivity : ModelBindingActivity<BankBindingViewModel, ActivityBankBindingBinding>(),
    View.OnClickListener {
    override fun setContentView(): Int = R.layout.activity_bank_binding
    override fun initViewModel(): BankBindingViewModel =
        ViewModelProvider(this).get(BankBindingViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.set_withdraw)

        dataBinding.vm = viewModel
        //省数据
        val provinceJson = AppUtil.readTextFromRaw(R.raw.province, this)
        val listProvince = DataFactory.jsonToBeanList(provinceJson, AreaBean::class.java)
        // The cast expects jsonToBeanList to return an ArrayList; any other list type fails here
        // with ClassCastException.
        viewModel.manageData(listProvince as ArrayList<AreaBean>)
        //监听状态，保存成功后关闭该界面
        viewModel.error.observe(this, Observer {
            // Only this exact success message ends the screen. Any other message leaves it open,
            // and RESULT_OK lets the calling screen know the settings were saved.
            if ("保存成功" == viewModel.error.value) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> {
                finish()
            }
        }
    }
}

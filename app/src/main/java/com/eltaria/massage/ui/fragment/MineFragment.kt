/*
 * Shows the mine page through a layout bound to a fragment-scoped MineViewModel. Three views open
 * the settings, business info and money detail screens. onReceive also reacts to the two action
 * strings returned by filterActions: one reloads the model's data, and the other opens the
 * business info screen with a different mode value.
 */
package com.eltaria.massage.ui.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.eltaria.massage.R
import com.eltaria.massage.databinding.FragmentMineBinding
import com.eltaria.massage.ui.activity.BusinessInfoActivity
import com.eltaria.massage.ui.activity.MoneyDetailActivity
import com.eltaria.massage.ui.activity.SetActivity
import com.eltaria.massage.ui.viewmodel.MineViewModel
import com.eltaria.mylibrary.base.ModelBindingFragment

class MineFragment : ModelBindingFragment<MineViewModel, FragmentMineBinding>(), View.OnClickListener {
    override fun setContentView() = R.layout.fragment_mine

    override fun initViewModel(): MineViewModel {
        return ViewModelProvider(this)[MineViewModel::class.java]
    }

    override fun initView() {
        view!!.findViewById<TextView>(R.id.tvSet).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvInfo).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvAvailableMoneyDetail).setOnClickListener(this)

        getDataBinding().vm = viewModel

        viewModel.getData()
    }


    override fun onClick(v: View) {
        if (v == view!!.findViewById<TextView>(R.id.tvSet)) {
            startActivity(SetActivity::class.java)
        } else if (v == view!!.findViewById<TextView>(R.id.tvInfo)) {
            val intent = Intent(this.mActivity, BusinessInfoActivity::class.java)
            // MODIFY_BUSINESS is 1 when the user starts the edit from this page, while the
            // ACTION_COMPLETE_INFO path sends 2.
            intent.putExtra("MODIFY_BUSINESS", 1)
            startActivity(intent)

        } else if (v == view!!.findViewById<TextView>(R.id.tvAvailableMoneyDetail)) {
            startActivity(MoneyDetailActivity::class.java)
        }
    }

    /**
     * onReceive handles only these two actions, and its when has no else branch, so any other
     * action does nothing there beyond the super call.
     */
    override fun filterActions(): Array<String> {
        return arrayOf("ACTION_MODIFY_INFO", "ACTION_COMPLETE_INFO")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            "ACTION_MODIFY_INFO" -> {
                viewModel.getData()
            }
            "ACTION_COMPLETE_INFO" -> {
                // This local intent shadows the parameter and starts BusinessInfoActivity with
                // MODIFY_BUSINESS set to 2; a null incoming intent matches neither branch.
                val intent = Intent(this.mActivity, BusinessInfoActivity::class.java)
                intent.putExtra("MODIFY_BUSINESS", 2)
                startActivity(intent)
            }
        }
    }
}

/*
 * Shows the home page through a layout bound to a fragment-scoped HomePageViewModel. Three views
 * open the message list, MyTeacherList and service project screens. Loading starts once the view
 * is wired up.
 */
package com.eltaria.massage.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.eltaria.massage.R
import com.eltaria.massage.databinding.FragmentHomepageBinding
import com.eltaria.massage.ui.activity.MessageListActivity
import com.eltaria.massage.ui.activity.MyTeacherListActivity
import com.eltaria.massage.ui.activity.ServiceProjectActivity
import com.eltaria.massage.ui.viewmodel.HomePageViewModel
import com.eltaria.mylibrary.base.ModelBindingFragment

class HomePageFragment : ModelBindingFragment<HomePageViewModel, FragmentHomepageBinding>(), View.OnClickListener {
    override fun setContentView() = R.layout.fragment_homepage

    override fun initViewModel(): HomePageViewModel {
        return ViewModelProvider(this)[HomePageViewModel::class.java]
    }

    override fun initView() {
        view!!.findViewById<ImageView>(R.id.ivMessage).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvTechnician).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvService).setOnClickListener(this)
        // vm is assigned before getData runs, so the layout is already bound to the model that the
        // load fills.
        getDataBinding().vm = viewModel

        viewModel.getData()
    }


    override fun onClick(v: View) {
        // Each branch looks the view up again by id and compares it with the clicked view; a click
        // from any other view does nothing.
        if (v == view!!.findViewById<ImageView>(R.id.ivMessage)) {
            startActivity(MessageListActivity::class.java)
        } else if (v == view!!.findViewById<TextView>(R.id.tvService)) {
            startActivity(ServiceProjectActivity::class.java)
        } else if (v == view!!.findViewById<TextView>(R.id.tvTechnician)) {
            startActivity(MyTeacherListActivity::class.java)
        }
    }
}

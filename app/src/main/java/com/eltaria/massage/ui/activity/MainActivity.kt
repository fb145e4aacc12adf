/*
 * Hosts three tab screens in one frame and switches between them by hiding and showing fragments
 * instead of replacing them, keeping the three tab text views selected in step. A click sets
 * `index`, and `fragmentSlect` compares it with `currentIndex` to move from the shown tab to the
 * requested one. Each time the screen resumes it checks the login state, and a log-out broadcast
 * clears that state and starts the login screen as a new task. The back key must be pressed twice
 * within two seconds to exit.
 */
package com.eltaria.massage.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eltaria.massage.R
import com.eltaria.massage.ui.fragment.HomePageFragment
import com.eltaria.massage.ui.fragment.MineFragment
import com.eltaria.massage.ui.fragment.OrderListFragment
import com.eltaria.massage.utils.isLogin
import com.eltaria.massage.utils.saveLogin
import com.eltaria.massage.utils.saveToken
import com.eltaria.mylibrary.base.BaseActivity
import com.eltaria.mylibrary.utlis.ActivityUtil
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity(), View.OnClickListener {
    // Position of the tab now shown, in both `fragmentList` and `barList`; it starts at 0 to match
    // the first tab that `onCreate` selects and shows.
    private var currentIndex = 0
    // Tab requested by the last click; `fragmentSlect` reads it, so it must be set before each
    // call.
    private var index = 0
    // Set by a first back press and cleared again by a delayed task two seconds later.
    private var mBackClick = false

    // Entry i of this list and entry i of `barList` belong to the same tab, and `fragmentSlect`
    // indexes both with the same numbers.
    private var fragmentList: ArrayList<Fragment> = ArrayList()

    private var barList: ArrayList<TextView> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvBar1.setOnClickListener(this)
        tvBar2.setOnClickListener(this)
        tvBar3.setOnClickListener(this)
        tvBar1.isSelected = true
        // A recreated screen (after a rotation, say) gets its tabs back from the fragment manager,
        // found by their tags, and adds none again.
        fragmentList = arrayListOf(
            supportFragmentManager.findFragmentByTag("0") ?: HomePageFragment(),
            supportFragmentManager.findFragmentByTag("1") ?: OrderListFragment(),
            supportFragmentManager.findFragmentByTag("2") ?: MineFragment()
        )
        barList = arrayListOf(tvBar1, tvBar2, tvBar3)
        val ft = supportFragmentManager.beginTransaction()
        // Adds the fragments only on first creation: after recreation the fragments found by tag
        // are already added, and adding an added fragment again throws.
        if (savedInstanceState == null)
            ft.add(R.id.frameLayout, fragmentList[0], "0")
                .add(R.id.frameLayout, fragmentList[1], "1")
                .add(R.id.frameLayout, fragmentList[2], "2")
        // Runs in both cases, so a recreated screen shows tab 0 again, which matches
        // `currentIndex` starting at 0 and `tvBar1` being selected.
        ft.show(fragmentList[0])
            .hide(fragmentList[1])
            .hide(fragmentList[2])
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every return to the foreground; finishing this screen keeps back from leading
        // from the login screen back to it.
        if (!isLogin()) {
            startActivity(LoginActivity::class.java)
            finish()
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_main
    }

    override fun onClick(v: View) {
        when (v) {
            tvBar1 -> {
                index = 0
                fragmentSlect()
            }
            tvBar2 -> {
                index = 1
                fragmentSlect()
            }
            tvBar3 -> {
                index = 2
                fragmentSlect()
            }
        }
    }

    // Returns true when it switched tabs and false when the requested tab is already shown, so a
    // repeat click does nothing. For example, from tab 0 a click on `tvBar3` sets index 2:
    // fragment 0 is hidden, fragment 2 is shown, `tvBar1` is deselected, `tvBar3` is selected and
    // `currentIndex` becomes 2.
    private fun fragmentSlect(): Boolean {
        if (currentIndex != index) {
            val ft = supportFragmentManager.beginTransaction()
            ft.hide(fragmentList[currentIndex])
            // Adding a fragment that is already attached would throw, so the add is done only when
            // it is missing.
            if (!fragmentList[index].isAdded) {
                ft.add(R.id.frameLayout, fragmentList[index])
            }
            ft.show(fragmentList[index]).commitAllowingStateLoss()
            barList[currentIndex].isSelected = false
            barList[index].isSelected = true
            currentIndex = index
            return true
        }
        return false
    }

    // Names the one action that `onReceive` below reacts to.
    override fun filterActions(): Array<String> {
        return arrayOf(
            "ACTION_LOG_OUT"
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            "ACTION_LOG_OUT" -> {
                // Acting only while logged in makes a repeated log-out broadcast do nothing the
                // second time.
                if (isLogin()) {
                    saveLogin(false) //退出当前登录
                    saveToken("")//清除token
                    val intent = Intent(
                        mActivity,
                        LoginActivity::class.java
                    )
                    // `NEW_TASK` together with `CLEAR_TASK` makes the login screen the root of a
                    // fresh task, with nothing left beneath it.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ActivityUtil.get().finishAllActivity()
                    startActivity(intent)
                }
            }

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // A second back press within two seconds exits the app
                if (mBackClick) {
                    ActivityUtil.get().finishAllActivity()
                    finish()
                } else {
                    mBackClick = true
                    shortToast(getString(R.string.toast_exit_app))
                    Handler().postDelayed({
                        mBackClick = false
                    }, 2000)
                }
                // Returning true consumes the key, so the first press does not close the screen by
                // default.
                return true
            }
            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }

}

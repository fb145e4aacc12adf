/*
 * Entry screen that routes the user once the privacy terms are settled. With the terms already
 * accepted, it waits two seconds and then opens the main screen when logged in or the login screen
 * otherwise. Without them, it shows a dialog whose accept button records the choice and routes the
 * same way at once. Each route finishes the launcher after starting the next screen.
 */
package com.eltaria.massage.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.eltaria.massage.R
import com.eltaria.massage.utils.isLogin
import com.eltaria.massage.utils.isReadService
import com.eltaria.massage.utils.readService
import com.eltaria.mylibrary.base.BaseActivity

class LauncherActivity: BaseActivity() {
    override fun setContentView(): Int {
        return R.layout.activity_launcher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isReadService()) {
            // The delayed task runs on the main thread 2000 ms later, so it can start activities
            // and finish this one directly.
            findViewById<TextView>(R.id.tvLogo).postDelayed(Runnable {
                // Nothing opens once the user has left with back during the splash.
                if (isFinishing) return@Runnable
                if (isLogin()) {
                    startActivity(MainActivity::class.java)
                } else {
                    startActivity(LoginActivity::class.java)
                }
                // Finishing takes the splash off the back stack, so back from the next screen does
                // not return here.
                finish()
            }, 2000)
        } else {
            privacyPolicyDialog()
        }
    }

    private fun privacyPolicyDialog() {
        val content = LayoutInflater.from(mActivity).inflate(R.layout.dialog_privacy_policy, null, false)
        val tvContent = content.findViewById<TextView>(R.id.tvContent)
        content.findViewById<TextView>(R.id.tvPrivacy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the policy page in whatever app handles web links and leaves this dialog
                // showing.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("http://privacy.example/store.html")
                startActivity(intent)
            }
        })
        tvContent.text = getString(R.string.privacy_policy)
        AlertDialog.Builder(mActivity)
            .setTitle("温馨提示")
            .setView(content)
            .setNegativeButton("拒绝", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Refusing records nothing and only closes the launcher.
                    finish()
                }
            })
            .setPositiveButton("同意", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Acceptance is stored before routing, and this path skips the splash delay.
                    readService(true)
                    if (isLogin()) {
                        startActivity(MainActivity::class.java)
                    } else {
                        startActivity(LoginActivity::class.java)
                    }
                    finish()
                }
            })
            .show()
    }
}

package com.eltaria.massage.utils

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.facebook.drawee.view.SimpleDraweeView

import java.io.File

/**
 * Binding adapters the layouts use. The teacher's audit state arrives as text: "1" approved,
 * "2" rejected, anything else under review.
 */

/**
 * Shows a picture from a URL, or from a local path when it is not one.
 */
@BindingAdapter("binds")
fun binds(view: SimpleDraweeView, url: String?) {
    if (url.isNullOrEmpty()) return
    if (url.startsWith("http")) {
        view.setImageURI(url)
    } else {
        view.setImageURI(Uri.fromFile(File(url)), null)
    }
}

/**
 * The rejection mark shows only for a rejected audit; tapping it shows the reason.
 */
@BindingAdapter("bind")
fun bind(view: ImageView, auditState: String?) {
    view.setImageResource(android.R.drawable.ic_dialog_info)
    view.visibility = if (auditState == "2") View.VISIBLE else View.GONE
}

/**
 * The submit button: after a rejection it submits the data again for audit.
 */
@BindingAdapter("bind")
fun bind(view: TextView, auditState: String?) {
    view.text = if (auditState == "2") "重新提交" else "保存"
}

@BindingAdapter("auditBind")
fun auditBind(view: TextView, auditState: String?) {
    view.text = when (auditState) {
        "1" -> "已通过"
        "2" -> "已拒绝"
        else -> "审核中"
    }
}

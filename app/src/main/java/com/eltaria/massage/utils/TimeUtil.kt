package com.eltaria.massage.utils

import android.app.DatePickerDialog
import android.os.CountDownTimer
import android.widget.TextView

import androidx.lifecycle.Observer

import java.util.Calendar
import java.util.Locale

/**
 * Shows a date picker starting at today and writes the chosen date as yyyy-MM-dd into this
 * TextView.
 */
fun TextView.getTime() {
    val calendar = Calendar.getInstance()
    DatePickerDialog(context, { _, year, month, dayOfMonth ->
        text = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
}

@JvmName("getTimeOf")
fun getTime(textView: TextView) = textView.getTime()

/**
 * Starts the code countdown when the view model reports "发送成功", not on the tap itself. Kept as
 * one instance per screen: observing it again adds no observer, and a registered observer is not
 * handed the last message again, so a later send that fails starts no countdown.
 */
fun startsOnSent(timer: CountDownTimer) = Observer<String?> {
    if ("发送成功" == it) {
        timer.start()
    }
}

package com.eltaria.mylibrary.utlis;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts without a screen at hand; the Application calls init(Context) first.
 */
public class ToastUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

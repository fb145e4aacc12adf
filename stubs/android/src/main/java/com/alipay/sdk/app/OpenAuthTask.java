// Stand-in for the Alipay SDK's OpenAuthTask (com.alipay.sdk.app): Alipay sign-in without Alipay.
// execute() answers the Callback on the main thread with 9000 and an "auth_code" that names this
// device's account: derived from the app's package and the device (manufacturer, model,
// ANDROID_ID), so it is the same on every call and run.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.UMShareAPI;

import java.util.Map;

public class OpenAuthTask {

    /** What the caller asks Alipay for. */
    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /** scheme, bizType, params and isShowLoading are taken as given; the answer is always a sign-in. */
    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback,
                        boolean isShowLoading) {
        if (callback == null) return;
        final Bundle bundle = new Bundle();
        bundle.putString("auth_code", "ac-" + UMShareAPI.account(activity, "ALIPAY"));
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(9000, "成功", bundle));
    }
}

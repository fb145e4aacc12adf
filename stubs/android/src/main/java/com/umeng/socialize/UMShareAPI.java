// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize): WeChat sign-in without WeChat. The
// account is "this device's account": its openid, uid and accessToken are derived from the app's
// package and the device (manufacturer, model, ANDROID_ID), so they stay the same across calls and
// runs. Every answer goes to the UMAuthListener on the main thread (onStart, then onComplete).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Holds no state of its own, so each call may give a new one. */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /** Forgets the platform's sign-in; completes (action 1) with an empty map. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 1, Collections.<String, String>emptyMap(), listener);
    }

    /** Signs in to the platform and completes (action 2) with the account's details. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        SHARE_MEDIA media = platform != null ? platform : SHARE_MEDIA.WEIXIN;
        String id = account(context, media.name());
        Map<String, String> data = new HashMap<>();
        data.put("accessToken", "at-" + id);
        data.put("openid", "o-" + id.substring(0, 28));
        data.put("uid", "u-" + id.substring(28));
        data.put("name", "本机用户" + id.substring(0, 4));
        data.put("gender", "男");
        data.put("iconurl", "");
        answer(media, 2, data, listener);
    }

    /** Nothing comes back from another app here: the answers are already on their way. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                        final UMAuthListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, action, data);
        });
    }

    /** 40 hex digits naming this app on this device for the platform (the Alipay stand-in's too). */
    public static String account(Context context, String platform) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + "|" + platform + "|" + Build.MANUFACTURER + "|" + Build.MODEL
                + "|" + androidId;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

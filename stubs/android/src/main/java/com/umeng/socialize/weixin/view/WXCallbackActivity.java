// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view): the screen the
// WeChat app would call back into. The stand-in signs in locally (UMShareAPI), so it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

/*
 * Entry activity for WeChat callbacks, with all handling inherited from Umeng's
 * WXCallbackActivity.
 */
package com.eltaria.massage.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}

// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean): the platforms the app signs in
// with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}

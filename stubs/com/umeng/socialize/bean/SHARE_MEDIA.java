/*
 * Stand-in for the Umeng social SDK's platform list (the SDK is not on Maven Central).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA
}

// Stands in for Umeng's SHARE_MEDIA (the Umeng share SDK is not served here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only three of Umeng's platforms.
     */
    QQ, WEIXIN, SINA
}

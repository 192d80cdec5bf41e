// Stands in for Umeng's UMShareConfig (the Umeng share SDK is not served here).
package com.umeng.socialize;

public class UMShareConfig {

    /**
     * No sign-in is made by the stand-in, so this changes nothing.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}

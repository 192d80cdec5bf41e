// Stands in for Umeng's UMShareConfig (the Umeng share SDK is not served here).
package com.umeng.socialize;

public class UMShareConfig {

    /**
     * The stand-in's sign-in always hands over the user's profile, so this changes nothing.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}

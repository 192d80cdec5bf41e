// Stands in for Sofia's Bar (the library is not served here). A plain stand-in: it takes the calls and changes no
// window.
package com.yanzhenjie.sofia;

public class Bar {

    public Bar statusBarBackground(int color) {
        return this;
    }

    public Bar navigationBarBackground(int color) {
        return this;
    }

    public Bar statusBarDarkFont() {
        return this;
    }

    public Bar statusBarLightFont() {
        return this;
    }

    public Bar invasionStatusBar() {
        return this;
    }

    public Bar invasionNavigationBar() {
        return this;
    }
}

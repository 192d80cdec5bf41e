// Stands in for dialogui's DialogUIItemListener (the library is not served here).
package com.dou361.dialogui.listener;

public interface DialogUIItemListener {

    void onItemClick(CharSequence text, int position);

    void onBottomBtnClick();
}

// Stands in for dialogui's DialogUIDateTimeSaveListener (the library is not served here).
package com.dou361.dialogui.listener;

public interface DialogUIDateTimeSaveListener {

    void onSaveSelectedDate(int tag, String selectedDate);
}

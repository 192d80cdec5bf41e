// Stands in for dialogui's TdataListener (the library is not served here): fills the popup list and hears taps.
package com.dou361.dialogui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.dou361.dialogui.bean.PopuBean;

import java.util.List;

public interface TdataListener {

    void initPupoData(List<PopuBean> data);

    void onItemClick(AdapterView<?> parent, View view, int position);
}

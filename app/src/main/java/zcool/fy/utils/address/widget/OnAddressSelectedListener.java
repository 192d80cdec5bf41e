/*
 * Declares a callback that receives the province, city, county and street chosen in an address
 * picker.
 */
package zcool.fy.utils.address.widget;

import zcool.fy.utils.address.bean.City;
import zcool.fy.utils.address.bean.County;
import zcool.fy.utils.address.bean.Province;
import zcool.fy.utils.address.bean.Street;

/**
 * 地址选择监听器
 */

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}

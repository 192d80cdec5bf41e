package zcool.fy.utils.address.bean;

/**
 * One 区/县 of the address picker: its administrative code and its name.
 */
public class County {
    public String code;
    public String name;

    /**
     * AddressSelector compares this code to decide which row is highlighted as chosen.
     */
    public County(String code, String name) {
        this.code = code;
        this.name = name;
    }
}

package zcool.fy.utils.address.bean;

/**
 * One 街道 of the address picker: its administrative code and its name.
 */
public class Street {
    public String code;
    public String name;

    /**
     * AddressDictManager has no street level, so AddressSelector always reports a null street.
     */
    public Street(String code, String name) {
        this.code = code;
        this.name = name;
    }
}

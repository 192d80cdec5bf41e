package zcool.fy.utils.address.bean;

/**
 * One 省 of the address picker: its administrative code and its name.
 */
public class Province {
    public String code;
    public String name;

    /**
     * The code is the key that AddressDictManager files this province's cities under.
     */
    public Province(String code, String name) {
        this.code = code;
        this.name = name;
    }
}

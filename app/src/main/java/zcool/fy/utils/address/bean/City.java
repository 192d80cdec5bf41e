package zcool.fy.utils.address.bean;

/**
 * One 市 of the address picker: its administrative code and its name.
 */
public class City {
    public String code;
    public String name;

    /**
     * The fields are public and unchecked. The code is the key that AddressDictManager files this
     * city's counties under.
     */
    public City(String code, String name) {
        this.code = code;
        this.name = name;
    }
}

package zcool.fy.bean;

/**
 * One entry of the theme picker: its label, its preview colour and its style resource id.
 */
public class ThemeBean {

    private String name;
    /**
     * Both are plain ints. Swapping the colour and the style resource id in the constructor still
     * compiles.
     */
    private int value;
    private int theme;

    public ThemeBean(String name, int value, int theme) {
        this.name = name;
        this.value = value;
        this.theme = theme;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getTheme() {
        return theme;
    }
}

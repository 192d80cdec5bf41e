package zcool.fy.bean;

/**
 * One filter chip of the category page (a category, region, type or year).
 */
public class CateTypeItemBean {

    /**
     * The same bean serves all four filter kinds; only the name is kept.
     */
    private String name;

    public String getName() {
        return name;
    }
}

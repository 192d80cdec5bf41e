package zcool.fy.bean;

/**
 * Feed of an older VIP page; only its module type is referenced.
 */
public class VipsBean {

    public static class BodyBean {

        /**
         * This class has no fields, so an instance carries no data.
         */
        public static class MoudleDicTypeBean {
        }
    }
}

/*
 * Plain holders for parsed reply fields, read only through getters: the outer class carries the
 * body with cp_name, while the separate Head class wraps a HeadBean with rspCode and rspMsg, so a
 * caller parses each reply into whichever class matches its shape.
 */
package zcool.fy.model;

/**
 * Reply of mblOrder/checkUserBrandState; Head alone reads the replies of getConfirmFlag and
 * userBrandPurchase.
 */
public class PpqCheckBuyModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class Head {

        private HeadBean head;

        public HeadBean getHead() {
            return head;
        }
    }

    public static class HeadBean {

        private String rspCode;
        private String rspMsg;

        public String getRspCode() {
            return rspCode;
        }

        public String getRspMsg() {
            return rspMsg;
        }
    }

    public static class BodyBean {

        private String cp_name;

        public String getCp_name() {
            return cp_name;
        }
    }
}

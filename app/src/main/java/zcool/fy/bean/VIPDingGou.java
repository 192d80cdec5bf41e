/*
 * Holds the VIP order reply, whose head carries a response code and a message and which maps no
 * body.
 */
package zcool.fy.bean;

/**
 * Reply of mblOrder/userVipOrder.
 */
public class VIPDingGou {

    private HeadBean head;

    public HeadBean getHead() {
        return head;
    }

    public static class HeadBean {

        private String rspCode;
        /**
         * Kept next to the code so a caller can show the server's own text.
         */
        private String rspMsg;

        public String getRspCode() {
            return rspCode;
        }

        public String getRspMsg() {
            return rspMsg;
        }
    }
}

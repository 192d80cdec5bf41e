/*
 * Maps only the reply head: a status code plus the server's message text.
 */
package zcool.fy.model;

/**
 * Reply of mblUser/upPass.
 */
public class ChangePassword {

    private HeadBean head;

    public HeadBean getHead() {
        return head;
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
}

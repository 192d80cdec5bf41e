/*
 * Maps only the status head of the reply; whether the request worked is read from rspCode alone.
 */
package zcool.fy.model;

/**
 * Reply of mblOrder/sendSmsCode.
 */
public class CsYZMModel {

    private HeadBean head;

    public HeadBean getHead() {
        return head;
    }

    public static class HeadBean {

        private String rspCode;

        public String getRspCode() {
            return rspCode;
        }
    }
}

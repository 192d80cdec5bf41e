/*
 * Holds the reply's head, from which callers read only the response code.
 */
package zcool.fy.model;

/**
 * Reply of mblUser/register.
 */
public class RegisterModel {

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

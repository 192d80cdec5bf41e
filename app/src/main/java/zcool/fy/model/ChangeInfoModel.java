/*
 * Maps only the head of the reply; any other keys are dropped when it is parsed.
 */
package zcool.fy.model;

/**
 * Reply of mblUser/editProfile.
 */
public class ChangeInfoModel {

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

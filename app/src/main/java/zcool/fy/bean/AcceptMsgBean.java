package zcool.fy.bean;

/**
 * Reply of mblUser/addFriend and mblUser/handleFriendAdd; head.msgCount is shown when adding fails.
 */
public class AcceptMsgBean {

    private HeadBean head;

    public HeadBean getHead() {
        return head;
    }

    public static class HeadBean {

        /**
         * Kept as text; compare it as a string.
         */
        private String rspCode;
        /**
         * Shown to the user when adding fails.
         */
        private String msgCount;

        public String getRspCode() {
            return rspCode;
        }

        public String getMsgCount() {
            return msgCount;
        }
    }
}

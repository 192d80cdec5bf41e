package zcool.fy.bean;

/**
 * Reply of mblUser/addFriend and mblUser/handleFriendAdd; head.msgCount is shown when adding fails.
 */
public class AcceptMsgBean {

    private HeadBean head;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public static class HeadBean {

        private String rspCode;
        private String msgCount;

        public String getRspCode() {
            return rspCode;
        }

        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }

        public String getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(String msgCount) {
            this.msgCount = msgCount;
        }
    }
}

/*
 * Holds the comments reply as a head with a response code and a body that is directly a list of
 * comment entries.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblUser/myComments: the user's comments; ctime is in milliseconds.
 */
public class MessageBean {

    private HeadBean head;
    /**
     * Unlike most replies here, body is the list itself and not an object wrapping one.
     */
    private List<BodyBean> body;

    public HeadBean getHead() {
        return head;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class HeadBean {

        private String rspCode;

        public String getRspCode() {
            return rspCode;
        }
    }

    public static class BodyBean {

        private String id;
        private String headImg;
        private String nickName;
        private String comment;
        /**
         * Kept as long because millisecond counts such as 1,700,000,000,000 exceed the int limit
         * of 2,147,483,647.
         */
        private long ctime;

        public String getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getComment() {
            return comment;
        }

        public long getCtime() {
            return ctime;
        }
    }
}

/*
 * Holds a head carrying rspCode and a body list of found users, each with id, nickName, headImg
 * and an int isFriend flag. All values are read through getters only.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblUser/searchFriend: the users found; isFriend 1 means already a friend.
 */
public class FriendSearchBean {

    private HeadBean head;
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
        private String nickName;
        private String headImg;
        /**
         * An int that defaults to 0, so an unset value reads as not a friend.
         */
        private int isFriend;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIsFriend() {
            return isFriend;
        }
    }
}

/*
 * Holds the friends reply, whose body is directly a list of friends with id, nick name and head
 * image.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblUser/getFriendList: the friends.
 */
public class MyFriendBean {

    /**
     * A missing body stays null, so callers must check it before iterating.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String id;
        private String nickName;
        private String headImg;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}

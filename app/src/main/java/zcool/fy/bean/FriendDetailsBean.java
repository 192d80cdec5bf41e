/*
 * Holds a friend's profile nested as body.user, with headImg, remarkName and nickName. Each level
 * can be null, so it is read as getBody().getUser() with a null check between the two calls.
 */
package zcool.fy.bean;

/**
 * Reply of mblUser/friendInfo: the friend's profile.
 */
public class FriendDetailsBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String headImg;
            /**
             * Kept apart from nickName, so a caller can choose which name to show.
             */
            private String remarkName;
            private String nickName;

            public String getHeadImg() {
                return headImg;
            }

            public String getRemarkName() {
                return remarkName;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}

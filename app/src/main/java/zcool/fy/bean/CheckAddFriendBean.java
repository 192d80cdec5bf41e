/*
 * Holds a reply where the body is an object wrapping the message list, not the list itself.
 * Reaching a request means calling getBody() and then getMessage(), and either can be null.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblUser/checkFriendMessage: the pending friend requests.
 */
public class CheckAddFriendBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<MessageBean> message;

        public List<MessageBean> getMessage() {
            return message;
        }

        public static class MessageBean {

            /**
             * A String, the same type as the id fields of the other user replies.
             */
            private String userId;
            private String headImg;
            private String nickName;

            public String getUserId() {
                return userId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}

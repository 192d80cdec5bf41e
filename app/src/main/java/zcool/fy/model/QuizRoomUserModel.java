package zcool.fy.model;

import java.util.List;

/**
 * Reply of mblRoom/listRoomUser: the members of a room.
 */
public class QuizRoomUserModel {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Only the avatar is read from each member.
         */
        private String headImg;

        public String getHeadImg() {
            return headImg;
        }
    }
}

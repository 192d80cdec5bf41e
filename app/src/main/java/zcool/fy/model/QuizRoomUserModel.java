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

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {

        private String headImg;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}

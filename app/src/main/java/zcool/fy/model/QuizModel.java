/*
 * Holds the list of quizzes in a room, each with a numeric id, the poster's nickname and head
 * image, the question name and two option texts.
 */
package zcool.fy.model;

import java.util.List;

/**
 * Reply of mblRoom/getRoomGuessByRoomId: the quizzes of a room.
 */
public class QuizModel {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private int id;
        private String nickName;
        private String headImg;
        private String name;
        /**
         * Each list entry carries only the first two options, unlike QuizDetailModel's five; the
         * full set comes from the detail reply.
         */
        private String option1;
        private String option2;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public String getOption1() {
            return option1;
        }

        public String getOption2() {
            return option2;
        }
    }
}

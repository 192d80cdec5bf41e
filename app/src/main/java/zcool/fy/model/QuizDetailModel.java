/*
 * Holds one quiz as plain fields read through getters: who posted it (head image and nickname),
 * the question name, and up to five option texts. Nothing here computes or checks values, so
 * callers must handle any option left unset by the reply.
 */
package zcool.fy.model;

/**
 * Reply of mblRoom/getRoomGuessById: one quiz.
 */
public class QuizDetailModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String headImg;
        private String nickName;
        private String name;
        /**
         * The options are five separate fields with one getter each, not a list, so a caller must
         * test each one to learn how many the quiz has.
         */
        private String option1;
        private String option2;
        private String option3;
        private String option4;
        private String option5;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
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

        public String getOption3() {
            return option3;
        }

        public String getOption4() {
            return option4;
        }

        public String getOption5() {
            return option5;
        }
    }
}

/*
 * Holds the list of votes for a quiz, each with the voter's head image, the chosen answer and a
 * select count.
 */
package zcool.fy.model;

import java.util.List;

/**
 * Reply of mblRoom/getGuessUserAnswerList: the votes of a quiz.
 */
public class QuizResultModel {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String headImg;
        /**
         * The count is kept as text, so callers must parse it before any arithmetic.
         */
        private String selectNum;
        private String answer;

        public String getHeadImg() {
            return headImg;
        }

        public String getSelectNum() {
            return selectNum;
        }

        public String getAnswer() {
            return answer;
        }
    }
}

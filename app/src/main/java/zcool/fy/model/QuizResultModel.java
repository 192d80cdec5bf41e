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

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {

        private String headImg;
        private String selectNum;
        private String answer;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(String selectNum) {
            this.selectNum = selectNum;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}

/*
 * Maps only the status head of the reply; other keys are not kept.
 */
package zcool.fy.model;

/**
 * Reply of mblRoom/addRoomGuess.
 */
public class CreatQuizModel {

    private HeadBean head;

    public HeadBean getHead() {
        return head;
    }

    public static class HeadBean {

        private String rspCode;

        public String getRspCode() {
            return rspCode;
        }
    }
}

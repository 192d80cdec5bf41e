/*
 * Maps the status head and a body with a start and an end time. Both times are kept as the raw
 * strings from the reply.
 */
package zcool.fy.model;

/**
 * Reply of mblOrderRelation/getOrderTime: the validity of the carrier package.
 */
public class CsDateModel {

    private HeadBean head;
    private BodyBean body;

    public HeadBean getHead() {
        return head;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class HeadBean {

        private String rspCode;

        public String getRspCode() {
            return rspCode;
        }
    }

    public static class BodyBean {

        /**
         * No parsing or format check happens here, so a null or empty value passes through
         * unchanged.
         */
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}

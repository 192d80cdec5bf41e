/*
 * Plain data holder for a reply split into a head of status strings and a body of result fields.
 * Every member is a private field with a getter and setter and no checks or conversions, so unset
 * strings stay null and remaintime, the only int, stays 0.
 */
package zcool.fy.model;

public class CsDealModel {

    /**
     * Both parts start null and are only assigned through the setters, so a chained read such as
     * getBody().getUserid() needs a null check first.
     */
    private HeadBean head;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }



    /**
     * Status block whose six fields, the message count included, are all strings, so any numeric
     * reading is left to the caller.
     */
    public static class HeadBean {

        private String rspCode;
        private String rspMsg;
        private String dataVersion;
        private String appVersion;
        private String deployVersion;
        private String msgCount;

        public String getRspCode() {
            return rspCode;
        }

        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }

        public String getRspMsg() {
            return rspMsg;
        }

        public void setRspMsg(String rspMsg) {
            this.rspMsg = rspMsg;
        }

        public String getDataVersion() {
            return dataVersion;
        }

        public void setDataVersion(String dataVersion) {
            this.dataVersion = dataVersion;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getDeployVersion() {
            return deployVersion;
        }

        public void setDeployVersion(String deployVersion) {
            this.deployVersion = deployVersion;
        }

        public String getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(String msgCount) {
            this.msgCount = msgCount;
        }
    }

    /**
     * Result block in which only remaintime is numeric; every other field, endtime included, is
     * stored as raw text and never parsed here.
     */
    public static class BodyBean {

        private String flowwarn;
        private String errorinfo;
        private String userid;
        /**
         * Defaults to 0 when never set, which reads the same as a real value of 0.
         */
        private int remaintime;
        private String endtime;
        /**
         * Kept as a string, so any check against a result code must compare text, not numbers.
         */
        private String resultcode;

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getFlowwarn() {
            return flowwarn;
        }

        public void setFlowwarn(String flowwarn) {
            this.flowwarn = flowwarn;
        }

        public String getErrorinfo() {
            return errorinfo;
        }

        public void setErrorinfo(String errorinfo) {
            this.errorinfo = errorinfo;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getRemaintime() {
            return remaintime;
        }

        public void setRemaintime(int remaintime) {
            this.remaintime = remaintime;
        }



        public String getResultcode() {
            return resultcode;
        }

        public void setResultcode(String resultcode) {
            this.resultcode = resultcode;
        }
    }
}

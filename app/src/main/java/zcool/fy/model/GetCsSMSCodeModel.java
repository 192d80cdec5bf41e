/*
 * Data holder with the same head and body layout as CsDealModel, field for field, but declared as
 * its own nested types, so an instance of one cannot be passed where the other is expected.
 * Members are bare accessors with no checks, which leave strings null and remaintime 0 until set.
 */
package zcool.fy.model;

public class GetCsSMSCodeModel {


    /**
     * Head and body are null until their setters run, so read them with a null check.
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
     * Six string status fields; msgCount included, nothing is converted to a number.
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
     * Result fields in which endtime, flowwarn and the rest are raw text and remaintime is the
     * only int.
     */
    public static class BodyBean {

        private String flowwarn;
        private String errorinfo;
        private String userid;
        /**
         * Stays 0 when unset, so an absent value and an explicit 0 look the same.
         */
        private int remaintime;
        private String endtime;
        /**
         * Kept as a string, so callers must compare it as text.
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

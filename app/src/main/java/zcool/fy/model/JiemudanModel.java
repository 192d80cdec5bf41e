/*
 * Maps the status head, with its code and message, and a body that is directly a list of programme
 * entries. Each entry has id, name, st and statusx as strings.
 */
package zcool.fy.model;

import java.util.List;

/**
 * Reply of mblLive/getEpgsByLvId: the programme guide of a day.
 */
public class JiemudanModel {

    private HeadBean head;
    /**
     * The body here is a JSON array rather than an object, so the reply's body key must hold a
     * list.
     */
    private List<BodyBean> body;

    public HeadBean getHead() {
        return head;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class HeadBean {

        private String rspCode;
        private String rspMsg;

        public String getRspCode() {
            return rspCode;
        }

        public String getRspMsg() {
            return rspMsg;
        }
    }

    public static class BodyBean {

        private String id;
        private String name;
        /**
         * st and statusx stay raw strings; nothing here parses or checks them.
         */
        private String st;
        private String statusx;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSt() {
            return st;
        }

        public String getStatusx() {
            return statusx;
        }
    }
}

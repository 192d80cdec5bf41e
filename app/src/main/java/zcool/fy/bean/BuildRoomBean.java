/*
 * Holds a head carrying rspCode and a body list of channels, each with an int id, a tvName and an
 * img path. Only getters are exposed.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblLive/getLivesByProperty used by the build-room list: the channels.
 */
public class BuildRoomBean {

    private HeadBean head;
    private List<BodyBean> body;

    public HeadBean getHead() {
        return head;
    }

    public List<BodyBean> getBody() {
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
         * An int here, although several other replies in this package carry ids as strings.
         */
        private int id;
        private String tvName;
        private String img;

        public int getId() {
            return id;
        }

        public String getTvName() {
            return tvName;
        }

        public String getImg() {
            return img;
        }
    }
}

/*
 * Holds a reply listing programmes, each with epgId, img, name, subtitle and an int isOrder flag.
 * isOrder is the only field with a setter, so a caller can change a row's reserved state in place.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblLive/getOrderTvs: programmes offered for reservation; isOrder 1 means reserved.
 */
public class AppointTuiJian {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String epgId;
        private String img;
        private String name;
        private String subtitle;
        /**
         * An int field defaults to 0, so an unset flag reads as not reserved.
         */
        private int isOrder;

        public String getEpgId() {
            return epgId;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getIsOrder() {
            return isOrder;
        }

        /**
         * Changes only this object and does not send anything back.
         */
        public void setIsOrder(int isOrder) {
            this.isOrder = isOrder;
        }
    }
}

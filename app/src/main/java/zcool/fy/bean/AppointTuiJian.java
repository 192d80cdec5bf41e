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

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {

        private String epgId;
        private String img;
        private String name;
        private String subtitle;
        private int isOrder;

        public String getEpgId() {
            return epgId;
        }

        public void setEpgId(String epgId) {
            this.epgId = epgId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getIsOrder() {
            return isOrder;
        }

        public void setIsOrder(int isOrder) {
            this.isOrder = isOrder;
        }
    }
}

package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblUser/userActivity: the activity covers and their pages.
 */
public class UserActivityBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}

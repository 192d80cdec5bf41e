/*
 * Holds a reply whose body is a list of reserved programmes, each with id, name, desc_s and image
 * as strings. Only getters are exposed, so other code cannot change the values.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblLive/getAppointEpgList: the programmes the user reserved.
 */
public class AppointBean {

    /**
     * Null until assigned.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String id;
        private String name;
        private String desc_s;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc_s() {
            return desc_s;
        }

        public String getImage() {
            return image;
        }
    }
}

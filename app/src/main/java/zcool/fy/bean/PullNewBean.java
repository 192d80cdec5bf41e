/*
 * Holds the launch promo reply, whose single datas object carries a type, an id, an image and a
 * link.
 */
package zcool.fy.bean;

/**
 * Reply of app/html/byActivityquery.do: the launch promo; type 0 shows it.
 */
public class PullNewBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * As an int, an absent type reads as 0, the same as the value that shows the promo.
         */
        private int type;
        private int id;
        private String img;
        private String url;

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Holds a search reply as a head with a response code and a body of two lists that share the same
 * ListBean entry type.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblVf/getVfByName: matching series (listTvs) and other titles (list).
 */
public class SearchResultBean {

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
         * Shares ListBean with list, so one adapter can render either, and each is null when the
         * reply leaves it out.
         */
        private List<ListBean> listTvs;
        private List<ListBean> list;

        public List<ListBean> getListTvs() {
            return listTvs;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Named with an underscore to match the reply key exactly; a reflective reader that
             * maps names directly needs the field name to be spelled the same way.
             */
            private String vfinfo_id;
            private int typeId;
            private String name;
            private String img;
            private String director;
            private String stars;
            /**
             * An int that reads as 0 when absent; it is not checked against any range here.
             */
            private int hit;
            /**
             * Kept as text, so ordering by it is string order, not time order.
             */
            private String showtime;
            /**
             * Like director and stars, kept as free text; nothing here splits or checks it.
             */
            private String language;

            public String getVfinfo_id() {
                return vfinfo_id;
            }

            public int getTypeId() {
                return typeId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getDirector() {
                return director;
            }

            public String getStars() {
                return stars;
            }

            public int getHit() {
                return hit;
            }

            public String getShowtime() {
                return showtime;
            }

            public String getLanguage() {
                return language;
            }
        }
    }
}

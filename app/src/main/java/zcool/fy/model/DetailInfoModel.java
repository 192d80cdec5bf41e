/*
 * Maps a body that wraps a single vfinfo object with the title's id, names, images, counters,
 * flags and descriptive text. No head is mapped, so the reply status cannot be read from this
 * class. Private fields without setters are filled only by reflective parsing, which matches keys
 * to field names.
 */
package zcool.fy.model;

/**
 * Reply of mblVf/getVfInfo: the title shown on the detail page.
 */
public class DetailInfoModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private VfinfoBean vfinfo;

        public VfinfoBean getVfinfo() {
            return vfinfo;
        }

        public static class VfinfoBean {

            /**
             * The id is a string here, while comment ids in DetailCommentModel are longs.
             */
            private String id;
            private String name;
            private String img;
            /**
             * A reflective parser matches the field name hImg, not the getter name, so the reply
             * key must be spelled exactly that way.
             */
            private String hImg;
            private String dq;
            private int typeId;
            /**
             * hit and commcount are ints, so an absent counter reads as 0.
             */
            private int hit;
            private int commcount;
            private int isZan;
            /**
             * isZan, isBullshit and isCollect are ints, while isfree below is a String. The first
             * group is tested as numbers and isfree as text.
             */
            private int isBullshit;
            private int isCollect;
            private String isfree;
            private String mediaType;
            private String cpId;
            /**
             * stars, area, showtime, tag and introduction are plain text, passed through as
             * received.
             */
            private String stars;
            private String area;
            private String showtime;
            private String tag;
            private String introduction;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getHImg() {
                return hImg;
            }

            public String getDq() {
                return dq;
            }

            public int getTypeId() {
                return typeId;
            }

            public int getHit() {
                return hit;
            }

            public int getCommcount() {
                return commcount;
            }

            public int getIsZan() {
                return isZan;
            }

            public int getIsBullshit() {
                return isBullshit;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public String getIsfree() {
                return isfree;
            }

            public String getMediaType() {
                return mediaType;
            }

            public String getCpId() {
                return cpId;
            }

            public String getStars() {
                return stars;
            }

            public String getArea() {
                return area;
            }

            public String getShowtime() {
                return showtime;
            }

            public String getTag() {
                return tag;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}

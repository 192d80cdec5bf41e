/*
 * Holds a two-level reply: the body lists videos, and each video carries its image, videoName,
 * totalNumber and a list of rooms. Each room holds an id, name, userMaxnum, headImg and an isClose
 * flag. All values are read-only through getters.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblRoom/getRoomList: the rooms of each video.
 */
public class BaoJianBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String image;
        private String videoName;
        /**
         * Like all int fields in this class, it reads 0 when unset.
         */
        private int totalNumber;
        /**
         * Null when unassigned, so callers iterating the rooms must check it first.
         */
        private List<RoomBean> room;

        public String getImage() {
            return image;
        }

        public String getVideoName() {
            return videoName;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public List<RoomBean> getRoom() {
            return room;
        }

        /**
         * A static nested class, so instances do not depend on an enclosing BodyBean.
         */
        public static class RoomBean {

            private int id;
            private String name;
            private int userMaxnum;
            private String headImg;
            /**
             * An int flag. The class shows no rule for reading its values.
             */
            private int isClose;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getUserMaxnum() {
                return userMaxnum;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getIsClose() {
                return isClose;
            }
        }
    }
}

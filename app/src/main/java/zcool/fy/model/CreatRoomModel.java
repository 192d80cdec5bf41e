/*
 * Maps the reply head and one room: its numeric id, name, owner user id, type, the video it refers
 * to and its password. With no setters, only reflective parsing fills these fields.
 */
package zcool.fy.model;

/**
 * Reply of mblRoom/addRoom and mblRoom/getRoom; type 1 is a live room, 2 a VOD room.
 */
public class CreatRoomModel {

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
         * An int, so an absent key reads as 0.
         */
        private int id;
        private String name;
        private String userId;
        /**
         * Also an int, so a missing type reads as 0, which is neither room kind.
         */
        private int type;
        private String videoId;
        private String password;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }

        public int getType() {
            return type;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getPassword() {
            return password;
        }
    }
}

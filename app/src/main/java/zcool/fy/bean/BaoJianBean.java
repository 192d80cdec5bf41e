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

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {

        private String image;
        private String videoName;
        private int totalNumber;
        private List<RoomBean> room;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public List<RoomBean> getRoom() {
            return room;
        }

        public void setRoom(List<RoomBean> room) {
            this.room = room;
        }

        public static class RoomBean {

            private int id;
            private String name;
            private int userMaxnum;
            private String headImg;
            private int isClose;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getUserMaxnum() {
                return userMaxnum;
            }

            public void setUserMaxnum(int userMaxnum) {
                this.userMaxnum = userMaxnum;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public int getIsClose() {
                return isClose;
            }

            public void setIsClose(int isClose) {
                this.isClose = isClose;
            }
        }
    }
}

/*
 * Maps the status head, with code and message, and a body wrapping one user object. The user
 * object carries profile fields, a token and membership data. The fields have no setters, so only
 * reflective parsing fills them, and any key missing from the reply leaves null for strings and 0
 * for numbers.
 */
package zcool.fy.model;

/**
 * Reply of mblUser/login, mblUser/third/login and mblUser/profile: the signed-in user.
 */
public class LoginModel {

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
        private String rspMsg;

        public String getRspCode() {
            return rspCode;
        }

        public String getRspMsg() {
            return rspMsg;
        }
    }

    public static class BodyBean {

        /**
         * Null when the reply carries no user, so check getBody().getUser() before reading its
         * fields.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String id;
            /**
             * phoneNo and the profile strings that follow (nickname, avatar, introduction, sex,
             * birthday, city) are passed through without any checks.
             */
            private String phoneNo;
            private String nickName;
            private String headImg;
            private String introduction;
            private String sex;
            private String birthday;
            private String city;
            /**
             * Held as returned; this class neither checks nor refreshes it.
             */
            private String token;
            private String ay;
            /**
             * A long, so values past the int range parse; an absent key reads as 0.
             */
            private long vipEndTime;
            /**
             * isVip is text while vipEndTime is numeric, so the two are read differently.
             */
            private String isVip;
            /**
             * An int, so an absent key reads as 0.
             */
            private int changshi;
            private String userCode;

            public String getId() {
                return id;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCity() {
                return city;
            }

            public String getToken() {
                return token;
            }

            public String getAy() {
                return ay;
            }

            public long getVipEndTime() {
                return vipEndTime;
            }

            public String getIsVip() {
                return isVip;
            }

            public int getChangshi() {
                return changshi;
            }

            public String getUserCode() {
                return userCode;
            }
        }
    }
}

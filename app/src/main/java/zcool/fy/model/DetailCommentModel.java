/*
 * Maps a body holding a list of comments. Each comment has an author id, nickname and avatar, the
 * text, counts of likes and replies, and the flags isZan and isFriend stored as ints. The reply
 * head is not mapped, so the status cannot be read from this class.
 */
package zcool.fy.model;

import java.util.List;

/**
 * Reply of mblVf/viewComment: the comments of a title.
 */
public class DetailCommentModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Null, not an empty list, when the key is missing from the reply.
         */
        private List<CommentListBean> commentList;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentListBean {

            /**
             * A long, so comment ids beyond the int range still parse.
             */
            private long id;
            private String userId;
            private String nickName;
            private String headImg;
            private String comment;
            /**
             * Counts and flags are ints, so any absent key reads as 0.
             */
            private int goodCount;
            private int commentCount;
            private int isZan;
            private int isFriend;

            public long getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getComment() {
                return comment;
            }

            public int getGoodCount() {
                return goodCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getIsZan() {
                return isZan;
            }

            public int getIsFriend() {
                return isFriend;
            }
        }
    }
}

package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblUserRecord/getUserRecord: the play history grouped by day.
 */
public class PlayHistoryBean {

    private HeadBean head;
    private BodyBean body;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class HeadBean {

        private String rspCode;

        public String getRspCode() {
            return rspCode;
        }

        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }
    }

    public static class BodyBean {

        private List<YTLHistoryListBean> todayList;
        private List<YTLHistoryListBean> yesterdayList;
        private List<YTLHistoryListBean> longAgoList;

        public List<YTLHistoryListBean> getTodayList() {
            return todayList;
        }

        public void setTodayList(List<YTLHistoryListBean> todayList) {
            this.todayList = todayList;
        }

        public List<YTLHistoryListBean> getYesterdayList() {
            return yesterdayList;
        }

        public void setYesterdayList(List<YTLHistoryListBean> yesterdayList) {
            this.yesterdayList = yesterdayList;
        }

        public List<YTLHistoryListBean> getLongAgoList() {
            return longAgoList;
        }

        public void setLongAgoList(List<YTLHistoryListBean> longAgoList) {
            this.longAgoList = longAgoList;
        }
    }
}

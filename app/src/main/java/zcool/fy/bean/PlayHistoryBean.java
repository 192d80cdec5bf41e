/*
 * Holds the play history reply as a head with a response code and a body of three lists, each of
 * YTLHistoryListBean entries.
 */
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
         * All three lists share one entry type and are kept apart only by their key; any list the
         * reply omits is null, not empty.
         */
        private List<YTLHistoryListBean> todayList;
        private List<YTLHistoryListBean> yesterdayList;
        private List<YTLHistoryListBean> longAgoList;

        public List<YTLHistoryListBean> getTodayList() {
            return todayList;
        }

        public List<YTLHistoryListBean> getYesterdayList() {
            return yesterdayList;
        }

        public List<YTLHistoryListBean> getLongAgoList() {
            return longAgoList;
        }
    }
}

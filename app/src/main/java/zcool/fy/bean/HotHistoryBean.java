/*
 * Holds the search-page reply: two string lists for history and hot words, and a map of three
 * string lists used as filter choices.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblVf/getHistoryAndHot: search history, hot words and the filter values.
 */
public class HotHistoryBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Plain strings in the order the reply gives them; this class neither removes duplicates
         * nor sorts.
         */
        private List<String> history;
        private List<String> hotword;
        /**
         * Groups the three filter lists; if the reply omits it, getFilterMap returns null and its
         * lists cannot be reached.
         */
        private FilterMapBean filterMap;

        public List<String> getHistory() {
            return history;
        }

        public List<String> getHotword() {
            return hotword;
        }

        public FilterMapBean getFilterMap() {
            return filterMap;
        }

        public static class FilterMapBean {

            private List<String> showTime;
            private List<String> timeLong;
            private List<String> definition;

            public List<String> getShowTime() {
                return showTime;
            }

            public List<String> getTimeLong() {
                return timeLong;
            }

            public List<String> getDefinition() {
                return definition;
            }
        }
    }
}

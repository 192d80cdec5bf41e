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

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private List<String> history;
        private List<String> hotword;
        private FilterMapBean filterMap;

        public List<String> getHistory() {
            return history;
        }

        public void setHistory(List<String> history) {
            this.history = history;
        }

        public List<String> getHotword() {
            return hotword;
        }

        public void setHotword(List<String> hotword) {
            this.hotword = hotword;
        }

        public FilterMapBean getFilterMap() {
            return filterMap;
        }

        public void setFilterMap(FilterMapBean filterMap) {
            this.filterMap = filterMap;
        }

        public static class FilterMapBean {

            private List<String> showTime;
            private List<String> timeLong;
            private List<String> definition;

            public List<String> getShowTime() {
                return showTime;
            }

            public void setShowTime(List<String> showTime) {
                this.showTime = showTime;
            }

            public List<String> getTimeLong() {
                return timeLong;
            }

            public void setTimeLong(List<String> timeLong) {
                this.timeLong = timeLong;
            }

            public List<String> getDefinition() {
                return definition;
            }

            public void setDefinition(List<String> definition) {
                this.definition = definition;
            }
        }
    }
}

package zcool.fy.bean.home;

import java.util.List;

import zcool.fy.bean.MoudleDicTypeBean;

/**
 * Reply of mblVf/getVfListByType/v2 for the entertainment tab: the feed modules in
 * body.moudleDicType.
 */
public class EntertainmentBean {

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

        private List<MoudleDicTypeBean> moudleDicType;

        public List<MoudleDicTypeBean> getMoudleDicType() {
            return moudleDicType;
        }

        public void setMoudleDicType(List<MoudleDicTypeBean> moudleDicType) {
            this.moudleDicType = moudleDicType;
        }
    }
}

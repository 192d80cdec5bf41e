/*
 * Holds the pumpkin tab reply as a head with a response code and a body listing the shared
 * top-level MoudleDicTypeBean modules.
 */
package zcool.fy.bean.home;

import java.util.List;

import zcool.fy.bean.MoudleDicTypeBean;

/**
 * Reply of mblVf/getVfListByType/v2 for the pumpkin tab: the feed modules in body.moudleDicType.
 */
public class PumpkinBean {

    private HeadBean head;
    private BodyBean body;

    public HeadBean getHead() {
        return head;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Same shape as the other tab replies but its own class, so each tab parses into a distinct
     * type.
     */
    public static class HeadBean {

        private String rspCode;

        public String getRspCode() {
            return rspCode;
        }
    }

    public static class BodyBean {

        private List<MoudleDicTypeBean> moudleDicType;

        public List<MoudleDicTypeBean> getMoudleDicType() {
            return moudleDicType;
        }
    }
}

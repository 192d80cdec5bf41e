package zcool.fy.bean.vip;

import java.util.List;

import zcool.fy.bean.MoudleDicTypeBean;

/**
 * Reply of mblVf/getVfListByType/v2 for the VIP tab: the feed modules in body.moudleDicType.
 */
public class VipRecommendedBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Same element type as the home tab feeds, zcool.fy.bean.MoudleDicTypeBean. Unlike them,
         * this reply has no head.
         */
        private List<MoudleDicTypeBean> moudleDicType;

        public List<MoudleDicTypeBean> getMoudleDicType() {
            return moudleDicType;
        }
    }
}

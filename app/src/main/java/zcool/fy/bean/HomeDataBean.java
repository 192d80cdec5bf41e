package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblIndex/getVfDicType (the tabs in body.type); a refreshed tab feed is read through it
 * too (body.moudleDicType).
 */
public class HomeDataBean {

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

        private List<TypeBean> type;
        private List<MoudleDicTypeBean> moudleDicType;

        public List<TypeBean> getType() {
            return type;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public List<MoudleDicTypeBean> getMoudleDicType() {
            return moudleDicType;
        }

        public void setMoudleDicType(List<MoudleDicTypeBean> moudleDicType) {
            this.moudleDicType = moudleDicType;
        }

        public static class TypeBean {

            private int id;
            private String typeName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}

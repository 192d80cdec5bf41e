/*
 * Data holder for a list reply: a success flag and an error message kept as strings, plus a list
 * of records that each carry integer ids and a state along with string names, a logo and goods
 * ids. Only accessors exist, with no validation.
 */
package zcool.fy.model;

import java.util.List;

public class PpqListModel {

    /**
     * success is a string, not a boolean, so callers must compare its text.
     */
    private String success;
    private String errorMsg;
    /**
     * Null until set; no empty list is substituted, so check it before iterating.
     */
    private List<RecordListBean> datas;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<RecordListBean> getDatas() {
        return datas;
    }

    public void setDatas(List<RecordListBean> datas) {
        this.datas = datas;
    }



    /**
     * One record; the snake_case field names carry straight into the accessor names, for example
     * getCp_id.
     */
    public static class RecordListBean {

        /**
         * cp_id and cp_dic_typeid are ints and read 0 when unset.
         */
        private int cp_id;
        private String cp_name;
        private String cp_logo;
        private int cp_dic_typeid;
        /**
         * Both goods ids are strings, so leading zeros and non-digit values pass through
         * unchanged.
         */
        private String dianbo_goods_id;
        private String boayu_goods_id;
        private String cp_company_mz;
        /**
         * An int with no mapping to named values here; 0 is also its unset default.
         */
        private int state;

        public int getCp_id() {
            return cp_id;
        }

        public void setCp_id(int cp_id) {
            this.cp_id = cp_id;
        }

        public String getCp_name() {
            return cp_name;
        }

        public void setCp_name(String cp_name) {
            this.cp_name = cp_name;
        }

        public String getCp_logo() {
            return cp_logo;
        }

        public void setCp_logo(String cp_logo) {
            this.cp_logo = cp_logo;
        }

        public int getCp_dic_typeid() {
            return cp_dic_typeid;
        }

        public void setCp_dic_typeid(int cp_dic_typeid) {
            this.cp_dic_typeid = cp_dic_typeid;
        }

        public String getDianbo_goods_id() {
            return dianbo_goods_id;
        }

        public void setDianbo_goods_id(String dianbo_goods_id) {
            this.dianbo_goods_id = dianbo_goods_id;
        }

        public String getBoayu_goods_id() {
            return boayu_goods_id;
        }

        public void setBoayu_goods_id(String boayu_goods_id) {
            this.boayu_goods_id = boayu_goods_id;
        }

        public String getCp_company_mz() {
            return cp_company_mz;
        }

        public void setCp_company_mz(String cp_company_mz) {
            this.cp_company_mz = cp_company_mz;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}

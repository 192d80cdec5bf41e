/*
 * Wraps a single list of PullNewBean items, stored and returned by reference and null until set.
 */
package zcool.fy.bean;

import java.util.List;

public class PullNewBeabs  {

    private List<PullNewBean> list;

    public List<PullNewBean> getList() {
        return list;
    }

    public void setList(List<PullNewBean> list) {
        this.list = list;
    }
}

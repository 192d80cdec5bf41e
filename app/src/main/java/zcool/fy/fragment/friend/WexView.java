/*
 * Fragment that only supplies the wx_layout layout and does no setup.
 */
package zcool.fy.fragment.friend;

import zcool.fy.R;
import zcool.fy.base.BaseFragment;

public class WexView extends BaseFragment {


    @Override
    public void initView() {
    }

    @Override
    public int createView() {
        return R.layout.wx_layout;
    }
}

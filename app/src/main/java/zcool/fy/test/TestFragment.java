/*
 * Fragment that inflates R.layout.test_item and whose initView does nothing.
 */
package zcool.fy.test;

import zcool.fy.R;
import zcool.fy.base.BaseFragment;

public class TestFragment extends BaseFragment {
    @Override
    public void initView() {

    }

    @Override
    public int createView() {
        return R.layout.test_item;
    }
}

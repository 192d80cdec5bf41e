package zcool.fy.activity.user;

import android.content.Context;
import android.content.Intent;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.fragment.vip.VipFragment;

/**
 * The VIP zone of the VIP tab (VipFragment) as a screen of its own.
 */
public class VipActivity extends BaseActivity {

    @Override
    protected int createView() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        // replace clears whatever fl_vip holds before adding the VipFragment, so the container
        // holds a single fragment after this.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_vip, new VipFragment()).commit();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, VipActivity.class);
    }
}

/*
 * Fragment meant for a vertical list of friend rows. Its layout comes from createView. initView
 * sets a linear layout manager on the bound RecyclerView and reads a "position" argument. A nested
 * BaseQuickAdapter fills each row with a friend's avatar, nickname and a fixed label.
 */
package zcool.fy.fragment.friend;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.MyFriendBean;
import zcool.fy.utils.HttpConstants;

public class AddressView extends BaseFragment {
    @BindView(R.id.rv_address_friend)
    RecyclerView friendListRv;


    List<MyFriendBean.BodyBean> mdate=new ArrayList<>();
    @Override
    public void initView() {
        friendListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The arguments must carry a "position" string; without it position is null and the equals
        // call below throws.
        String  position=getArguments().getString("position");
        MyFriendBean data = new MyFriendBean();
        if (position.equals("0")){

        }

    }



    @Override
    public int createView() {
        return R.layout.friend_address_add;
    }


    private class FriendListAdapter extends BaseQuickAdapter<MyFriendBean.BodyBean,BaseViewHolder>{


        public FriendListAdapter(@LayoutRes int layoutResId, @Nullable List<MyFriendBean.BodyBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyFriendBean.BodyBean item) {
            // The head image path goes through HttpConstants.getRealImgUrl before xUtils loads it
            // into the row's icon view.
            x.image().bind((ImageView) helper.getView(R.id.iv_search_friend_icon), HttpConstants.getRealImgUrl(item.getHeadImg()));
            helper.setText(R.id.tv_search_friend_id,item.getNickName());
            helper.setText(R.id.tv_friend_accept,"添加");

        }
    }


}

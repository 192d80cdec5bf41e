/*
 * Lists the feedback categories and reports the tapped one by posting its position on the EventBus
 * as EventFeedInfo. initView fills eight fixed labels, sets a vertical list and handles clicks on
 * each row's text view. The adapter registers that text view for child clicks, shows the arrow,
 * hides the checkbox and hides the divider on the first row only.
 */
package zcool.fy.fragment.feedback;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zcool.fy.R;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.EventFeedInfo;

public class FeedBackHome extends BaseFragment {
    @BindView(R.id.feed_back_home)
    RecyclerView rv;
    private List<String> data;



    @Override
    public void initView() {

        // List order is the position that gets posted. For example, tapping 缓存问题 posts
        // EventFeedInfo(1), and the first six labels match the order of the cases in
        // FeedBachChild.getContent.
        data=new ArrayList<>();
        data.add("播放问题");
        data.add("缓存问题");
        data.add("会员问题");
        data.add("账号问题");
        data.add("投屏问题");
        data.add("页面问题");
        data.add("其他问题");
        data.add("建议问题");
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        FeedBackHomeAdapter adapter = new FeedBackHomeAdapter(R.layout.feed_back_home_item,data);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The text view is the only child that convert registers for clicks.
                if (view.getId()==R.id.tv_feed_home_item)
                EventBus.getDefault().post(new EventFeedInfo(position));
            }
        });

    }
    @Override
    public int createView() {
        return R.layout.feed_back_home;
    }



    private class FeedBackHomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public FeedBackHomeAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_feed_home_item,item);
            // Without this registration, onItemChildClick would never be called for the row text.
            helper.addOnClickListener(R.id.tv_feed_home_item);
            helper.setVisible(R.id.iv_right_arrow_item,true);
            helper.setVisible(R.id.cb_feed_item,false);
            // The line is set on every bind, both hidden and shown, so a reused row view does not
            // keep a hidden line.
            if (helper.getAdapterPosition()==0)
                helper.setVisible(R.id.home_line,false);
            else
                helper.setVisible(R.id.home_line,true);

        }
    }
}

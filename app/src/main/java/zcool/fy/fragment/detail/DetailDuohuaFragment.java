/*
 * Shows two lists, channels through DuohuaChannelAdapter and entries through DuohuaListAdapter,
 * together with four radio buttons that toggle the left panel. yangshi, weishi and difang hide
 * leftList, and pianku shows it again. Views are bound in onCreateView, configured by initView
 * while bound, and released in onDestroyView.
 */
package zcool.fy.fragment.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;
import zcool.fy.adapter.detail.DuohuaChannelAdapter;
import zcool.fy.adapter.detail.DuohuaListAdapter;

public class DetailDuohuaFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.channel_list)
    XRecyclerView channelList;
    @BindView(R.id.duohua_detail)
    XRecyclerView duohuaDetail;
    @BindView(R.id.yangshi)
    RadioButton yangshi;
    @BindView(R.id.weishi)
    RadioButton weishi;
    @BindView(R.id.difang)
    RadioButton difang;
    @BindView(R.id.pianku)
    RadioButton pianku;
    /**
     * The only view that onClick changes. rightList is bound but not touched in this class.
     */
    @BindView(R.id.left_list)
    LinearLayout leftList;
    @BindView(R.id.right_list)
    LinearLayout rightList;
    private DuohuaChannelAdapter channelAdapter;
    private DuohuaListAdapter duohuaListAdapter;

    public DetailDuohuaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_detail_duohua, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow bind, because initView uses the bound lists.
        initView();
        return view;
    }

    private void initView() {
        channelAdapter = new DuohuaChannelAdapter(getActivity());
        duohuaListAdapter = new DuohuaListAdapter(getActivity());
        // Each RecyclerView needs its own layout manager, because one manager cannot be attached
        // to two lists at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        channelList.setLayoutManager(linearLayoutManager);
        channelList.setAdapter(channelAdapter);
        duohuaDetail.setLayoutManager(linearLayoutManager1);
        duohuaDetail.setAdapter(duohuaListAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The listener covers four named ids and one raw numeric id. A click whose id matches none of
     * the switch cases changes nothing.
     */
    @OnClick({R.id.yangshi, R.id.weishi, R.id.difang, R.id.pianku, 2131755849})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yangshi:
                // GONE removes leftList from the layout entirely, not just from sight. Only the
                // pianku case restores it with VISIBLE.
                leftList.setVisibility(View.GONE);
                break;
            case R.id.weishi:
                leftList.setVisibility(View.GONE);
                break;
            case R.id.difang:

                leftList.setVisibility(View.GONE);
                break;
            case R.id.pianku:
                leftList.setVisibility(View.VISIBLE);
                break;
        }
    }
}

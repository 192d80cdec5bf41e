/*
 * Recommendation-list fragment: binds a single XRecyclerView, gives it a vertical
 * LinearLayoutManager and sets a DetailTuijianAdapter built from the fixed vfid string. The
 * binding is created in onCreateView and released in onDestroyView, so detailTuijianList is valid
 * only between those calls.
 */
package zcool.fy.fragment.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailTuijianAdapter;

public class DetailTuijianFragment extends Fragment {
    @BindView(R.id.detail_tuijian_list)
    XRecyclerView detailTuijianList;
    Unbinder unbinder;
    private DetailTuijianAdapter detailTuijianAdapter;
    String vfid = "11111111";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_tuijian,container,false);
        unbinder = ButterKnife.bind(this, view);
        // initView must follow bind, because it configures the bound list; the view parameter is
        // not read inside it.
        initView(view);
        return view;
    }

    private void initView(View view) {
        detailTuijianAdapter = new DetailTuijianAdapter(getActivity(), vfid);
        // Single-column vertical list, unlike the six-column episode grid.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        detailTuijianList.setLayoutManager(layoutManager);
        detailTuijianList.setRefreshProgressStyle(22);
        detailTuijianList.setLoadingMoreProgressStyle(7);
        detailTuijianList.setArrowImageView(R.drawable.iconfont_downgrey);
        // The adapter is set last, after the layout manager and refresh settings are applied.
        detailTuijianList.setAdapter(detailTuijianAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

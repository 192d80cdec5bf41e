/*
 * Episode-list fragment: on view creation it binds its views with ButterKnife and fills a
 * six-column grid from a DetailjujiAdapter built with fixed vfid and name strings, then releases
 * the bindings in onDestroyView.
 */
package zcool.fy.fragment.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailjujiAdapter;

public class DetailJujiFragment extends Fragment {

    @BindView(R.id.details_tv_count)
    TextView detailsTvCount;
    @BindView(R.id.details_tv_count_rv)
    XRecyclerView detailsTvCountRv;
    Unbinder unbinder;
    private DetailjujiAdapter detailjujiAdapter;
    /**
     * Passed to the adapter as-is on every view creation; nothing in this class changes it.
     */
    String vfid = "1111111";
    String name = "1111111";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_juji,container,false);
        // Binding must come before initView, which reads detailsTvCountRv.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        detailjujiAdapter = new DetailjujiAdapter(getActivity(), vfid, name);
        // Six columns, so episode items are laid out six per row.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 6);
        detailsTvCountRv.setLayoutManager(layout);
        detailsTvCountRv.setRefreshProgressStyle(22);
        detailsTvCountRv.setLoadingMoreProgressStyle(7);
        detailsTvCountRv.setArrowImageView(R.drawable.iconfont_downgrey);
        detailsTvCountRv.setAdapter(detailjujiAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown; the fields are rebound the next time onCreateView runs.
        unbinder.unbind();
    }
}

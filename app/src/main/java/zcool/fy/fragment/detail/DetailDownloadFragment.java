/*
 * Shows a download list from DetailDownloadAdapter in an XRecyclerView, plus a quality chooser
 * whose tap only shows a toast. Views are bound in onCreateView before initView configures the
 * list, and they are unbound in onDestroyView.
 */
package zcool.fy.fragment.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailDownloadAdapter;

public class DetailDownloadFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.choose_quality)
    TextView chooseQuality;
    @BindView(R.id.download_list)
    XRecyclerView downloadList;
    private DetailDownloadAdapter detailDownloadAdapter;

    public DetailDownloadFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_detail_download, container, false);
        // The bound fields are null until this call, so initView must come after it.
        unbinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }


    private void initView() {
        // The adapter is built from the activity alone, with no data passed in here.
        detailDownloadAdapter = new DetailDownloadAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        downloadList.setLayoutManager(linearLayoutManager);
        downloadList.setRefreshProgressStyle(22);
        downloadList.setLoadingMoreProgressStyle(7);
        // Sets the drawable the list uses for its pull arrow.
        downloadList.setArrowImageView(R.drawable.iconfont_downgrey);
        downloadList.setAdapter(detailDownloadAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this runs, chooseQuality and downloadList are null, so nothing may touch them once
        // the view is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.choose_quality)
    public void onClick() {
        // Uses getActivity() as the toast context, so the fragment must be attached when the tap
        // arrives.
        Toast.makeText(getActivity(), "选择清晰度", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows a list of record beans as rows, each with a cover image and a name. Images load through
 * xUtils, and a tap on a cover opens the record's short video URL with a view intent. setData
 * fills the list, and RecyclerView builds and binds rows through the usual create, bind and count
 * calls.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.model.ZhuanQuModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.widget.RoundImageView;

public class PrefectureAdapter extends RecyclerView.Adapter<PrefectureAdapter.ViewHolder> {


    private Context                                            mContext;
    private List<ZhuanQuModel.BodyBean.PbBean.RecordListBean> mList = new ArrayList<>();
    private ImageOptions options;


    public PrefectureAdapter(Context mContext) {
        this.mContext = mContext;
        // The same placeholder serves as the loading and the failure image, with memory caching
        // on, and this one options object is reused by every bind.
        options = new ImageOptions.Builder().setLoadingDrawableId(R.mipmap.movie_v_load).setFailureDrawableId(
                R.mipmap.movie_v_load).setUseMemCache(true).build();
    }

    /**
     * When b is true the old rows are replaced, otherwise the new ones are appended; for example
     * 10 rows plus 5 with b false gives 15. Nothing is notified here, so the caller has to refresh
     * the adapter afterwards.
     */
    public void setData(List<ZhuanQuModel.BodyBean.PbBean.RecordListBean> recordList, boolean b) {
        if (b) {
            mList.clear();
        }
        mList.addAll(recordList);
    }

    @Override
    public PrefectureAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prefecture_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PrefectureAdapter.ViewHolder holder, int position) {
        final ZhuanQuModel.BodyBean.PbBean.RecordListBean bean = mList.get(position);
        x.image().bind(holder.prefectureImg, HttpConstants.getRealImgUrl(bean.getImg()), options);
        holder.prefectureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a record whose short video URL is null or empty do nothing; otherwise
                // the URL is handed to whatever activity handles a view intent for it.
                if (!TextUtils.isEmpty(bean.getShortVideoUrl())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    String url = bean.getShortVideoUrl();

                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    mContext.startActivity(intent);
                }

            }
        });
        holder.prefectureText.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.prefecture_img)
        RoundImageView prefectureImg;
        @BindView(R.id.prefecture_text)
        TextView       prefectureText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

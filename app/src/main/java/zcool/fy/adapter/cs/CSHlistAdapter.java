/*
 * Shows a row of product logos, one per CsProductModel list entry. setData fills the backing list,
 * and each bound row loads its logo with Picasso. Tapping a logo opens the entry's URL through a
 * VIEW intent, or shows a centered toast when the URL is empty. DialogUIUtils is initialised in
 * the constructor so that those toasts can be shown.
 */
package zcool.fy.adapter.cs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dou361.dialogui.DialogUIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.model.CsProductModel;

public class CSHlistAdapter extends RecyclerView.Adapter<CSHlistAdapter.ViewHolder> {


    private List<CsProductModel.BodyBean.ListBean> list = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView cs_icon;

        public ViewHolder(View view) {
            super(view);
            cs_icon = (ImageView) view.findViewById(R.id.icon_img);
        }

    }

    private Context context;

    public CSHlistAdapter(Context context) {

        this.context = context;
        // Initialised once here, ahead of any logo click that shows a toast.
        DialogUIUtils.init(context);
    }

    /**
     * Appends data, clearing the list first when isRefresh is true; the caller must notify the
     * adapter afterwards.
     */
    public void setData(List<CsProductModel.BodyBean.ListBean> data, boolean isRefresh) {
        if (isRefresh) {
            list.clear();
        }
        list.addAll(data);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cs_icon_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CsProductModel.BodyBean.ListBean bean = list.get(position);

        Picasso.with(context).load(bean.getLogo()).into(holder.cs_icon);


        holder.cs_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL means there is no download address, so a toast is shown instead of
                // starting an activity.
                if (!bean.getUrl().equals("")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    String url = bean.getUrl();
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    // The intent carries no new-task flag, so the context given to the constructor
                    // has to be an Activity for this start to succeed.
                    context.startActivity(intent);
                } else {
                    DialogUIUtils.showToastCenter("暂不提供下载地址");
                }


            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


}

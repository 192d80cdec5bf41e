/*
 * Lists products as rows with a logo, a name and an activate button. setData fills the list, and
 * each bind sets the name and the Picasso logo, styles the button from the entry's state and wires
 * two click paths. The button opens an activation screen chosen by matching the product name. The
 * logo opens the entry's URL through a VIEW intent, or shows a toast when the URL is empty.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.activity.cs.ActiveBesActivity;
import zcool.fy.activity.cs.ActiveCIBNActivity;
import zcool.fy.activity.cs.ActiveHSActivity;
import zcool.fy.activity.cs.ActiveLSActivity;
import zcool.fy.activity.cs.ActiveWoActivity;
import zcool.fy.activity.cs.ActiveYuKuActivity;
import zcool.fy.model.CsProductModel;

public class CSVlistAdapter extends RecyclerView.Adapter<CSVlistAdapter.ViewHolder> {


    private List<CsProductModel.BodyBean.ListBean> list = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView cs_icon;
        private TextView icon_name;
        private Button btn_jihuo;

        public ViewHolder(View view) {
            super(view);
            cs_icon = (ImageView) view.findViewById(R.id.icon_img);
            icon_name = (TextView) view.findViewById(R.id.icon_name);
            btn_jihuo = (Button) view.findViewById(R.id.btn_jihuo);
        }

    }

    private Context context;

    public CSVlistAdapter(Context context) {

        this.context = context;
        // Initialised once here, ahead of any click that shows a toast.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cs_jihuo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CsProductModel.BodyBean.ListBean bean = list.get(position);

        holder.icon_name.setText(bean.getName());
        Picasso.with(context).load(bean.getLogo()).into(holder.cs_icon);
        // states 1 and 3 enable the activate button, 0 and 2 disable it
        switch (bean.getState()) {
            // States other than 0 to 3 match no case, so the background keeps whatever an earlier
            // bind of this recycled row set.
            case 0:
                holder.btn_jihuo.setBackgroundResource(R.drawable.corner_gray);
                holder.btn_jihuo.setClickable(false);
                break;
            case 1:
                holder.btn_jihuo.setBackgroundResource(R.drawable.btn_corner_blue);
                holder.btn_jihuo.setClickable(true);
                break;
            case 2:
                holder.btn_jihuo.setBackgroundResource(R.drawable.corner_gray);
                holder.btn_jihuo.setClickable(false);
                break;
            case 3:
                holder.btn_jihuo.setBackgroundResource(R.drawable.btn_corner_blue);
                holder.btn_jihuo.setClickable(true);
                break;
        }
        // Setting a listener turns clickable back on, so clickability for states 0 and 2 is
        // applied again after the listener is attached.
        holder.btn_jihuo.setOnClickListener(new View.OnClickListener() {
            // One Intent is created per bound row and reused across clicks; only its target class
            // changes from case to case.
            Intent intent = new Intent();

            @Override
            public void onClick(View v) {
                // The target screen is picked by the exact product name string, not by state; a
                // name that matches no case gets a toast instead.
                switch (bean.getName()) {
                    case "优酷视频":
                        intent.setClass(context, ActiveYuKuActivity.class);
                        context.startActivity(intent);
                        break;
                    case "百视通视频":
                        intent.setClass(context, ActiveBesActivity.class);
                        context.startActivity(intent);
                        break;
                    case "cibn":
                        intent.setClass(context, ActiveCIBNActivity.class);
                        context.startActivity(intent);
                        break;
                    case "乐视视频":
                        intent.setClass(context, ActiveLSActivity.class);
                        context.startActivity(intent);
                        break;
                    case "沃视频":
                        intent.setClass(context, ActiveWoActivity.class);
                        context.startActivity(intent);
                        break;
                    case "华数":
                        intent.setClass(context, ActiveHSActivity.class);
                        context.startActivity(intent);
                        break;
                    default:
                        DialogUIUtils.showToastCenter("暂无激活方式");
                }
            }
        });
        // For example, state 3 gives true and state 2 gives false; a state outside 0 to 3 also
        // gives true.
        holder.btn_jihuo.setClickable(bean.getState() != 0 && bean.getState() != 2);

        // Same logo handling as the horizontal product list: open the URL, or toast when it is
        // empty.
        holder.cs_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL means there is no download address, so only a toast is shown.
                if (!bean.getUrl().equals("")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    String url = bean.getUrl();
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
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

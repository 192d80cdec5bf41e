/*
 * Backs a ListView of hot_listitem rows with recommendation beans, reusing row views through a
 * Viewholder stored in each view's tag. For every row it binds, getView writes the bean's vip
 * value into the shared Preferences VIP flag, so the flag ends up holding the value from the most
 * recently bound row.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zcool.fy.R;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.player.MyPlayer;
import zcool.fy.utils.Preferences;

public class MyVipSubAdapter extends BaseAdapter {
    private TextView tv_title;

    class Viewholder {
        TextView title,zans,shapes,pings;
        MyPlayer myplayer;
        ImageView ping,shape,zan;
    }
    List<MoudleDicTypeBean.RecommendationBean>list;
    Context context;
    public MyVipSubAdapter(List<MoudleDicTypeBean.RecommendationBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // list must be non-null; its size is the row count.
        return list.size();

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Viewholder holder;
        // A null convertView means a new row: it is inflated without a parent and its holder is
        // stored as the tag. A recycled view returns that same holder from getTag.
        if (view==null){
            holder=new Viewholder();
            view= LayoutInflater.from(context).inflate(R.layout.hot_listitem,null);
            holder.title= (TextView) view.findViewById(R.id.hot_tv);
            holder.zans= (TextView) view.findViewById(R.id.tv_zannum);
            holder.shapes= (TextView) view.findViewById(R.id.tv_shapenum);
            holder.pings= (TextView) view.findViewById(R.id.tv_pingnum);
            holder.myplayer= (MyPlayer) view.findViewById(R.id.player);
            holder.ping= (ImageView) view.findViewById(R.id.img_ping);
            holder.zan= (ImageView) view.findViewById(R.id.img_zan);
            holder.shape= (ImageView) view.findViewById(R.id.img_shape);
            view.setTag(holder);


        }else {
            holder= (Viewholder) view.getTag();
        }

        Integer vip = list.get(i).getVip();//0是普通1是贵族用户

        // A null or 0 vip stores false and 1 stores true; any other value leaves the stored flag
        // unchanged.
        if (vip == null || vip.equals(0)) {//不是vip
            Preferences.INSTANCE.putVideoVIP(false);
        } else if (vip.equals(1)){

                Preferences.INSTANCE.putVideoVIP(true);


        }

        return view;

    }
}

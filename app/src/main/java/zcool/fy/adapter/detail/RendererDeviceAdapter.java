/*
 * Lists discovered devices by friendly name, cut to at most eleven characters, and hands the
 * tapped DeviceDisplay to the registered OnDeviceClickListener. setData clears or appends devices
 * without notifying the view, so the owner must refresh it.
 */
package zcool.fy.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.dialog.DeviceDisplay;

/**
 * Description:发现设备列表适配器
 */

public class RendererDeviceAdapter extends RecyclerView.Adapter<RendererDeviceAdapter.ViewHolder> {

    private List<DeviceDisplay> list = new ArrayList<>();
    private Context context;
    private OnDeviceClickListener mOnDeviceClickListener;

    public RendererDeviceAdapter(Context mContext) {

        this.context = mContext;

    }

    public void setData(List<DeviceDisplay> mList, boolean isClean) {
        if (isClean) {
            list.clear();
        }
        list.addAll(mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.renderer_device_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final DeviceDisplay deviceDisplay = list.get(position);
        // The cut length is min(name length, 11). A 7-character name shows whole, and a
        // 20-character name shows characters 0 to 10, so substring never runs past the end.
        int limiTtextLength = deviceDisplay.getDevice().getFriendlyName().length() <= 11 ? deviceDisplay.getDevice().getFriendlyName().length() : 11;
        holder.device_name.setText(deviceDisplay.getDevice().getFriendlyName().substring(0, limiTtextLength));
        holder.device_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a tap. It receives the same DeviceDisplay object
                // held in the list.
                mOnDeviceClickListener.onDeviceClick(deviceDisplay);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView device_name;

        public ViewHolder(View itemView) {
            super(itemView);
            device_name = (TextView) itemView.findViewById(R.id.device_name);
        }
    }

    public OnDeviceClickListener getOnDeviceClickListener() {
        return mOnDeviceClickListener;
    }

    public void setOnDeviceClickListener(OnDeviceClickListener mOnDeviceClickListener) {
        this.mOnDeviceClickListener = mOnDeviceClickListener;
    }

    public interface OnDeviceClickListener {

        void onDeviceClick(DeviceDisplay deviceDisplay);
    }
}

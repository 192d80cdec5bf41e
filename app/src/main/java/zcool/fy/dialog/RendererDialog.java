/*
 * A dialog fragment that lists the UPnP devices able to render media and lets the user pick one.
 * onCreateView inflates the layout and wires the disconnect button, then initView reads the
 * filtered devices from UcCast's service controller. When the user taps a device, the view
 * switches from the list panel to the connected panel and shows the device name. That device is
 * stored as the controller's selected renderer, and then the optional callback runs.
 */
package zcool.fy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mellavan.UcCast;
import com.mellavan.model.upnp.CallableRendererFilter;
import com.mellavan.model.upnp.IUpnpDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import zcool.fy.R;
import zcool.fy.adapter.detail.RendererDeviceAdapter;

public class RendererDialog extends DialogFragment {

    private Context ctx;
    XRecyclerView rendererDeviceList;
    private LinearLayout layout1,layout2;
    private TextView renderingName;
    private RendererDeviceAdapter rendererDeviceAdapter;

    /**
     * Optional hook that runs after a device is chosen; while it is null, selection only updates
     * the view and the controller.
     */
    private Callable<Void> callback = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renderer, container, false);
        // Clears the dialog window's own background, so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // initView uses ctx for the adapter and layout manager, so it must be set before initView
        // is called.
        ctx = getDialog().getContext();

        rendererDeviceList = (XRecyclerView) view.findViewById(R.id.renderer_device_list);
        layout1 = (LinearLayout) view.findViewById(R.id.renderer_layout1);
        layout2 = (LinearLayout) view.findViewById(R.id.renderer_layout2);
        renderingName = (TextView) view.findViewById(R.id.renderering_title2);
        Button btnDisconn = (Button) view.findViewById(R.id.renderer_btn_disconn);

        btnDisconn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only closes the dialog; it does not change the controller's selected
                // renderer.
                RendererDialog.this.getDialog().dismiss();
            }
        });

        initView(view);

        return view;
    }

    private void initView(View view) {
        // The devices are copied into a list once, when the view is created, so the list does not
        // change while the dialog stays open.
        Collection<IUpnpDevice> upnpDevices = UcCast.upnpServiceController.getServiceListener().getFilteredDeviceList(new CallableRendererFilter());

        ArrayList<DeviceDisplay> list = new ArrayList<>();
        for (IUpnpDevice upnpDevice : upnpDevices) {
            list.add(new DeviceDisplay(upnpDevice));
        }
        // With no matching devices, no adapter is set and the list area stays empty.
        if (list.size() > 0) {
            rendererDeviceAdapter = new RendererDeviceAdapter(ctx);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
            rendererDeviceList.setLayoutManager(linearLayoutManager);
            rendererDeviceList.setPullRefreshEnabled(false);
            rendererDeviceAdapter.setData(list,true);
            rendererDeviceList.setAdapter(rendererDeviceAdapter);
            if (rendererDeviceAdapter != null){
                rendererDeviceAdapter.setOnDeviceClickListener(new RendererDeviceAdapter.OnDeviceClickListener() {
                    @Override
                    public void onDeviceClick(DeviceDisplay bean) {
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        String friendlyName = bean.getDevice().getFriendlyName();
                        // 名称最多显示16个字符
                        renderingName.setText(friendlyName.length() > 16 ? friendlyName.substring(0,16) : friendlyName);
                        // The renderer is stored before the callback runs, so the callback can
                        // read the new selection from the controller.
                        UcCast.upnpServiceController.setSelectedRenderer(bean.getDevice());
                        try {
                            if (callback != null) {
                                callback. call();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * The field is read at tap time, so it may be set before or after the dialog is shown.
     */
    public void setCallback(Callable<Void> callback) {
        this.callback = callback;
    }

}

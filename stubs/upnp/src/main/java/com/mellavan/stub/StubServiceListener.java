// Stands in for the UPnP registry service behind com.mellavan's interfaces (no UPnP stack is available here). Its
// registry always holds the one stand-in renderer; refresh reports it to the listeners again, as a new search
// would, and the service connection does the same on connect.
package com.mellavan.stub;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.mellavan.model.upnp.ICallableFilter;
import com.mellavan.model.upnp.IRegistryListener;
import com.mellavan.model.upnp.IServiceListener;
import com.mellavan.model.upnp.IUpnpDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StubServiceListener implements IServiceListener {

    private final List<IUpnpDevice> devices = new ArrayList<>();
    private final List<IRegistryListener> listeners = new ArrayList<>();

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            refresh();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public StubServiceListener() {
        devices.add(new StubRendererDevice());
    }

    @Override
    public void addListener(IRegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(IRegistryListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void clearListener() {
        listeners.clear();
    }

    @Override
    public Collection<IUpnpDevice> getDeviceList() {
        return new ArrayList<>(devices);
    }

    @Override
    public Collection<IUpnpDevice> getFilteredDeviceList(ICallableFilter filterCallable) {
        List<IUpnpDevice> kept = new ArrayList<>();
        for (IUpnpDevice device : devices) {
            filterCallable.setDevice(device);
            try {
                if (Boolean.TRUE.equals(filterCallable.call())) {
                    kept.add(device);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return kept;
    }

    @Override
    public void refresh() {
        for (IRegistryListener listener : new ArrayList<>(listeners)) {
            for (IUpnpDevice device : devices) {
                listener.deviceAdded(device);
            }
        }
    }

    @Override
    public ServiceConnection getServiceConnexion() {
        return serviceConnection;
    }
}
